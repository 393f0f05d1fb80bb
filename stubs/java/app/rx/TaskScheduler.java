// Stands in for io.reactivex.rxjava3.core.Scheduler under the names the code gives it: a scheduler
// that hands all work on to a real RxJava / RxAndroid scheduler.
package app.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class TaskScheduler extends Scheduler implements scheduling.TaskScheduler, threading.TaskScheduler,
        worker.TaskScheduler, mainthread.UiScheduler, w9.Scheduler, w9.e_2, app.rx.scheduler.Scheduler {
    /** Schedulers.io(). */
    public static final TaskScheduler IO = new TaskScheduler(Schedulers.io());
    private static volatile TaskScheduler main;

    private final Scheduler delegate;

    private TaskScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

    /** AndroidSchedulers.mainThread(). */
    public static TaskScheduler main() {
        if (main == null) {
            main = new TaskScheduler(AndroidSchedulers.mainThread());
        }
        return main;
    }

    /** The real scheduler behind any of the scheduler names. */
    public static Scheduler of(Object scheduler) {
        return scheduler instanceof TaskScheduler ? ((TaskScheduler) scheduler).delegate : (Scheduler) scheduler;
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return delegate.scheduleDirect(run, delay, unit);
    }
}
