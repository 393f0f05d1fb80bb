// Compile stand-in for library-internal code (a restart result value built by a merged branch of
// QueryBlock).
package restart;

public final class RestartResult {
    public RestartResult(boolean restarted) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
