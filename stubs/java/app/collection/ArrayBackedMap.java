// Compile stand-in for library-internal code (androidx.collection ArrayMap).
package app.collection;

public class ArrayBackedMap {
    public ArrayBackedMap(int capacity) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
