// Compile stand-in for library-internal code (androidx.concurrent ResolvableFuture-style settable future).
package futures;

public class SettableFuture {
    /**
     * Both throw here, unlike ResolvableFuture, whose set and setException complete the future and
     * report success.
     */
    public boolean set(Object value) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public boolean setException(Throwable throwable) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
