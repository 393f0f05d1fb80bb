// Compile stand-in for library-internal code (Google measurement network response callback).
package i6;

import java.util.Map;

public interface v0_2 {
    void b(String appId, int code, Throwable error, byte[] data, Map<?, ?> headers);
}
