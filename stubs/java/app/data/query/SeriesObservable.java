// Stands in for the RxJava Single that the DAO's queries return, under the names the code gives it
// (SeriesObservable, QueryStream, DataStream, RxSource, z_2, StreamSource; runOn and C are
// subscribeOn, subscribeActual / subscribeWith / A / subscribe hand an observer to the Single).
// R8 merged two unrelated static helpers into it: a list copy and Guava's saturated int cast.
package app.data.query;

import collection.StringList;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class SeriesObservable implements QueryStream, app.rx.core.RxSource, rx.DataStream, z_2,
        streams.StreamSource {
    public final Single source;

    public SeriesObservable(Single source) {
        this.source = source;
    }

    @Override
    public Single single() {
        return source;
    }

    @Override
    public SeriesObservable subscribeOn(Object scheduler) {
        return new SeriesObservable(source.subscribeOn((Scheduler) scheduler));
    }

    public SeriesObservable runOn(Object scheduler) {
        return subscribeOn(scheduler);
    }

    @Override
    public SeriesObservable C(Object scheduler) {
        return subscribeOn(scheduler);
    }

    @Override
    public void subscribeActual(Object observer) {
        source.subscribe((SingleObserver) observer);
    }

    public void subscribeWith(Object observer) {
        subscribeActual(observer);
    }

    public void subscribe(Object observer) {
        subscribeActual(observer);
    }

    @Override
    public void A(Object observer) {
        subscribeActual(observer);
    }

    public static StringList copyOf(StringList list) {
        StringList copy = new StringList(list.size());
        copy.addAll(list);
        return copy;
    }

    public static int clampToInt(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }
}
