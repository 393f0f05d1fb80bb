// Compile stand-in for library-internal code (androidx.collection LruCache-like keyed cache).
package app.cache;

public class KeyedCache {
    public KeyedCache(int maxSize) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
