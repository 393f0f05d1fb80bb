// Compile stand-in for library-internal code (Google measurement scion singleton).
package i6;

/**
 * Every method throws UnsupportedOperationException rather than doing measurement work.
 */
public class o1_2 {
    public u0_2 x;
    public m1_2 y;
    public d1 w;
    public Config v;
    public Object C;

    public static void m(Object component) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void k(Object component) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public boolean d() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static class Config {
        public long r(String appId, Object flag) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
