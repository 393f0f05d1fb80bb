// Compile stand-in for library-internal code (play-services-tasks Task).
package tasks;

public abstract class Task {
    /**
     * Throws unless overridden; play-services declares this abstract.
     */
    public boolean isSuccessful() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Object getResult() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Exception getException() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
