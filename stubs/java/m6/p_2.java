// Stands in for com.google.android.gms.tasks.Task (not served here): a working task that the
// Remote Config stand-in runs on. b = the listener queue, n() = notify listeners, h() =
// isSuccessful, f() = getResult, e() = getException, d = continueWithTask, i = onSuccessTask.
package m6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.PendingTask;
import tasks.TaskContinuation;

public abstract class p_2 {

    /** Told once when the task completes. */
    public interface Listener {
        void a(p_2 task);
    }

    /** The listeners waiting for completion. */
    public static final class Listeners {
        private final List<Listener> waiting = new ArrayList<>();

        public synchronized void c(Listener listener) {
            waiting.add(listener);
        }

        synchronized List<Listener> drain() {
            List<Listener> all = new ArrayList<>(waiting);
            waiting.clear();
            return all;
        }
    }

    public final Listeners b = new Listeners();
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Nothing here can cancel a task, unlike the Google Play services Task, which has a cancelled
     * state and is then not successful.
     */
    public final synchronized boolean h() {
        return complete && exception == null;
    }

    /**
     * A failed task makes this throw IllegalStateException here, while the Google Play services
     * Task.getResult throws RuntimeExecutionException wrapping the failure.
     */
    public final synchronized Object f() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public final synchronized Exception e() {
        return exception;
    }

    public final void complete(Object value) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        n();
    }

    public final void fail(Exception error) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            exception = error;
        }
        n();
    }

    /** Tells the waiting listeners once the task is complete. */
    public final void n() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        for (Listener listener : b.drain()) {
            listener.a(this);
        }
    }

    public final p_2 d(final Executor executor, final a_2 continuation) {
        final PendingTask next = new PendingTask();
        b.c(new Listener() {
            @Override
            public void a(final p_2 task) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.follow((p_2) continuation.o(task));
                        } catch (Exception error) {
                            next.fail(error);
                        }
                    }
                });
            }
        });
        n();
        return next;
    }

    public final p_2 i(final Executor executor, final TaskContinuation continuation) {
        final PendingTask next = new PendingTask();
        b.c(new Listener() {
            @Override
            public void a(final p_2 task) {
                if (!task.h()) {
                    next.fail(task.e());
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.follow(continuation.apply(task.f()));
                        } catch (Exception error) {
                            next.fail(error);
                        }
                    }
                });
            }
        });
        n();
        return next;
    }

    /** Completes this task as the other one completes. */
    public final void follow(p_2 other) {
        if (other == null) {
            fail(new NullPointerException("Continuation returned null"));
            return;
        }
        other.b.c(new Listener() {
            @Override
            public void a(p_2 task) {
                if (task.h()) {
                    complete(task.f());
                } else {
                    fail(task.e());
                }
            }
        });
        other.n();
    }
}
