// Stands in for RxJava's observeOn observers (SingleObserveOn / CompletableObserveOn) under the
// names the code gives them: the upstream result is handed to the downstream observer on the
// given scheduler.
package app.rx;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Serves both observeOn observers at once; onSubscribe and run pick the Single or Completable path
 * by the downstream's type.
 */
public class SchedulingObserver extends AtomicReference<Disposable> implements SingleObserver<Object>,
        CompletableObserver, Disposable, Runnable {
    private final Object downstream;
    private final Object scheduler;
    private Object value;
    private Throwable error;

    public SchedulingObserver(Object downstream, Object scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            if (downstream instanceof SingleObserver) {
                ((SingleObserver) downstream).onSubscribe(this);
            } else {
                ((CompletableObserver) downstream).onSubscribe(this);
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        schedule();
    }

    @Override
    public void onComplete() {
        schedule();
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        schedule();
    }

    private void schedule() {
        DisposableHelper.replace(this, ((Scheduler) scheduler).scheduleDirect(this));
    }

    /**
     * A non-null value marks a Single's success and null a Completable's completion. RxJava never
     * emits null success values, so a Single downstream takes onSuccess.
     */
    @Override
    public void run() {
        if (error != null) {
            if (downstream instanceof SingleObserver) {
                ((SingleObserver) downstream).onError(error);
            } else {
                ((CompletableObserver) downstream).onError(error);
            }
        } else if (value != null) {
            ((SingleObserver) downstream).onSuccess(value);
        } else {
            ((CompletableObserver) downstream).onComplete();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
