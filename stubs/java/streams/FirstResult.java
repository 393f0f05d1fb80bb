// Stands in for the RxJava operator that hands on the first result of a mapped query as a Single.
package streams;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class FirstResult extends Single<Object> {
    private final Single<Object> source;

    public FirstResult(MappedStream mapped) {
        this.source = mapped.source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.subscribe(observer);
    }
}
