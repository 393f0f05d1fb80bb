// Stands in for the completion-listener wrapper of com.google.android.gms.tasks (not served here):
// tells the listener on the given executor once the task completes.
package m6;

import java.util.concurrent.Executor;

import tasks.PendingTask;
import tasks.TaskCompleteListener;

public final class n_2 implements p_2.Listener {
    private final Executor executor;
    private final TaskCompleteListener listener;

    public n_2(Executor executor, TaskCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(final p_2 task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.bindFuture((PendingTask) task);
            }
        });
    }
}
