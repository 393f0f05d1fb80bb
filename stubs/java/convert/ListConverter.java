// Compile stand-in for library-internal code (a conversion of an int list to a List, reached by a
// merged branch of QueryBlock).
package convert;

import collection.IntList;

import java.util.List;

public final class ListConverter {
    private ListConverter() {
    }

    public static List convert(IntList list) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
