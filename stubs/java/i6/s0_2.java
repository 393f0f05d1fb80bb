// Compile stand-in for library-internal code (Google measurement log level sink).
package i6;

/**
 * Each logging call throws UnsupportedOperationException instead of writing a log entry.
 */
public class s0_2 {
    public void a(String format) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void b(Object arg, String format) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void c(String format, Object first, Object second) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void d(String format, Object first, Object second, Object third) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
