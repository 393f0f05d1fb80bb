// Compile stand-in for library-internal code (play-services-tasks Tasks).
package taskutils;

import tasks.Task;

public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
