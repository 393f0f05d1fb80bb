// Compile stand-in for library-internal code (R8-outlined string concatenation).
package strings;

public final class StringConcat {
    public static String concat(String first, String second) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
