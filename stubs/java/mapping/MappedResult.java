// Stands in for RxJava's SingleMap operator returned as a Single.
package mapping;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

import streams.StreamSource;

public final class MappedResult extends Single<Object> {
    private final Single<Object> source;

    public MappedResult(StreamSource source, Object mapper) {
        this.source = source.single().map((Function) mapper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.subscribe(observer);
    }
}
