// Stands in for RxJava's BlockingMultiObserver: awaitResult() waits for the Single's value or the
// Completable's completion and rethrows a failure (blockingGet / blockingAwait).
package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public final class BlockingObserver implements SingleObserver<Object>, CompletableObserver {
    private final CountDownLatch done;
    private Object value;
    private Throwable error;

    public BlockingObserver(int count) {
        this.done = new CountDownLatch(count);
    }

    /**
     * The Disposable is dropped, so an interrupted wait cannot cancel the source; RxJava's
     * BlockingMultiObserver disposes it then.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        done.countDown();
    }

    @Override
    public void onComplete() {
        done.countDown();
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        done.countDown();
    }

    public Object awaitResult() {
        try {
            done.await();
        } catch (InterruptedException e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        return value;
    }
}
