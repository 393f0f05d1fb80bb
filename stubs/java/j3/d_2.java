// Compile stand-in for library-internal code (Lottie utils Logger).
package j3;

public class d_2 {
    public static void a() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void b(String message) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
