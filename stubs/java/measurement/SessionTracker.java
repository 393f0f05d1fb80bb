// Compile stand-in for library-internal code (Google measurement session manager component).
package measurement;

public class SessionTracker {
    public Object service;

    public void checkThread() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void checkActive() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
