// Compile stand-in for library-internal code (androidx.core WindowInsetsCompat: a = mImpl; b, d, c, a() = system
// window inset left, top, right, bottom).
package q0;

public class y1_2 {
    public w1_2 a;

    /**
     * Inset getters throw in this stub instead of returning pixel insets.
     */
    public int a() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public int b() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public int c() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public int d() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
