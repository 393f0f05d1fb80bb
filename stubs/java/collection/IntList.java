// Compile stand-in for library-internal code (androidx.collection.MutableIntList, filled by a
// merged branch of QueryBlock).
package collection;

public final class IntList {
    public IntList() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public boolean add(int value) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
