/*
 * Holds a keyed cache, a tag map and an insertion-ordered set of closeables, plus a volatile
 * closed flag that other threads can read. It also offers a close helper that skips null.
 */
package app.resources;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.cache.KeyedCache;
import app.util.CommonUtils;

public final class ResourceRegistry {
    public final KeyedCache keyedCache;
    public final LinkedHashSet closeableSet;
    public final LinkedHashMap tagMap;
    public volatile boolean closed;

    public ResourceRegistry() {
        this.keyedCache = new KeyedCache(11);
        this.tagMap = new LinkedHashMap();
        this.closeableSet = new LinkedHashSet();
    }

    public static void closeQuietly(AutoCloseable autoCloseable) {
        try {
            if (autoCloseable != null) {
                CommonUtils.close(autoCloseable);
            }
        } catch (Exception e) {
            // Any exception from close is rethrown wrapped in a RuntimeException, so callers need
            // no checked-exception handling.
            throw new RuntimeException(e);
        }
    }
}
