// Compile stand-in for library-internal code (R8-outlined three-part string concatenation).
package a2;

public final class a_2 {
    public static String n(String first, String second, String third) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
