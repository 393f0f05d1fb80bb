// Compile stand-in for library-internal code (Google measurement consent status parser).
package i6;

public class c2_2 {
    public static z1_2 e(char code) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
