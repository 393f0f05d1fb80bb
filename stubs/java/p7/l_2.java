// Compile stand-in for library-internal code (Guava Joiner).
package p7;

public class l_2 {
    public String a;

    public static CharSequence c(Object part) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
