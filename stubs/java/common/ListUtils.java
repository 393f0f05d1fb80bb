// Compile stand-in for library-internal code (a list transform helper).
package common;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List map(List list, KeyedFunction function) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
