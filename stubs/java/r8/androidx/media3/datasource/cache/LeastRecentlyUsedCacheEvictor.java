// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor that merged branches call (its private static
// comparator lambda over cache spans).
package r8.androidx.media3.datasource.cache;

import androidx.media3.datasource.cache.CacheSpan;

/** Span comparator body, under its R8 name. */
public final class LeastRecentlyUsedCacheEvictor {
    private LeastRecentlyUsedCacheEvictor() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static int a(CacheSpan lhs, CacheSpan rhs) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
