// Compile stand-in for library-internal code (play-services-tasks internal completion-listener wrapper).
package app.tasks;

import java.util.concurrent.Executor;

public class TaskListener {
    public TaskListener(Executor executor, Object listener, Task task, int kind) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
