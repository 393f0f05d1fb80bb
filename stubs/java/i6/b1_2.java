// Compile stand-in for library-internal code (Google measurement long preference).
package i6;

public class b1_2 {
    public long a() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void b(long value) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
