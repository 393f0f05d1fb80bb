// Compile stand-in for library-internal code (Material shape AdjustedCornerSize).
package i7;

public class b_2 implements d_2 {
    /**
     * Throws here, unlike Material's AdjustedCornerSize, which keeps the adjustment and the
     * wrapped size.
     */
    public b_2(float adjustment, d_2 other) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
