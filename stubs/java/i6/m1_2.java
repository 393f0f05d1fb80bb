// Compile stand-in for library-internal code (Google measurement worker).
package i6;

public class m1_2 {
    public void k() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void t(Runnable task) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
