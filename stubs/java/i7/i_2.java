// Compile stand-in for library-internal code (Material MaterialShapeDrawable).
package i7;

public class i_2 {
    public float j() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
