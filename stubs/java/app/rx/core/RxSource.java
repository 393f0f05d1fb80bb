// Stands in for the RxJava Single of a query result under another name; app.data.query.SeriesObservable
// carries it.
package app.rx.core;

public interface RxSource {
    RxSource subscribeOn(Object scheduler);

    void subscribeActual(Object observer);
}
