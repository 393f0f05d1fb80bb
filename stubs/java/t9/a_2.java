// Stands in for the static com.google.android.gms.tasks.Tasks methods (not served here):
// q = call(Executor, Callable), A = forResult.
package t9;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.PendingTask;

public final class a_2 {
    private a_2() {
    }

    /**
     * A null callable fails the task here, unlike Tasks.call, which throws at once.
     */
    public static PendingTask q(Executor executor, final Callable callable) {
        final PendingTask task = new PendingTask();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.complete(callable.call());
                } catch (Exception error) {
                    task.fail(error);
                }
            }
        });
        return task;
    }

    public static PendingTask A(Object result) {
        PendingTask task = new PendingTask();
        task.complete(result);
        return task;
    }
}
