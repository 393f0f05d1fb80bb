// Compile stand-in for library-internal code (play-services-tasks Task and its internal implementation).
package app.tasks;

import java.util.List;
import java.util.concurrent.Executor;

import tasks.ResultCallback;

/**
 * Every method throws UnsupportedOperationException here, where a play-services Task reports its
 * state and result.
 */
public class Task {
    public List<TaskListener> listeners;

    public boolean isSuccessful() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Object getResult() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Exception getException() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Task continueWithTask(Executor executor, ResultCallback continuation) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void notifyListeners() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
