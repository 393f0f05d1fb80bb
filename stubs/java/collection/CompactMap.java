// Compile stand-in for library-internal code (androidx.collection ArrayMap as used by Glide's ModelToResourceClassCache).
package collection;

public class CompactMap {
    public CompactMap(int capacity) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
