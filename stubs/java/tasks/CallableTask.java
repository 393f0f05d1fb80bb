// Stands in for RxJava's Completable.fromAction under another name: the action runs on subscribe.
package tasks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;

public final class CallableTask extends Completable {
    private final Completable source;

    public CallableTask(int kind, Object action) {
        this.source = Completable.fromAction((Action) action);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
