// Compile stand-in for library-internal code (androidx.core WindowInsetsCompat.Impl: m = isConsumed,
// j = getSystemWindowInsets, c = consumeSystemWindowInsets).
package q0;

public class w1_2 {
    public boolean m() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Object j() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public y1_2 c() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
