// Compile stand-in for library-internal code (play-services-tasks TaskCompletionSource; a = trySetException).
package m6;

public class i_2 {
    public boolean a(Exception exception) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
