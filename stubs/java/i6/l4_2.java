// Compile stand-in for library-internal code (Google measurement upload service).
package i6;

import java.util.Map;

public class l4_2 {
    public o1_2 D;

    public m1_2 b() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void A(String appId, int code, Throwable error, byte[] data, Map<?, ?> headers) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
