// Compile stand-in for library-internal code (play-services-tasks Tasks).
package app.tasks.util;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.tasks.Task;

/**
 * Each factory throws here, where play-services Tasks returns a task.
 */
public final class Tasks {
    private Tasks() {
    }

    public static Task call(Executor executor, Callable callable) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static Task forResult(Object result) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static Task forException(Exception exception) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
