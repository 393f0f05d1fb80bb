// Compile stand-in for library-internal code (Okio ByteString).
package buffer;

public class Bytes {
    private Bytes() {
    }
}
