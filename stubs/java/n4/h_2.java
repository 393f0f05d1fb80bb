// Compile stand-in for library-internal code (Glide Options).
package n4;

public class h_2 {
    public h_2() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
