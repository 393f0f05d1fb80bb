// Stands in for the RxJava Single of a query result under another name; app.data.query.SeriesObservable
// carries it.
package rx;

public interface DataStream {
    DataStream subscribeOn(Object scheduler);

    void subscribeActual(Object observer);
}
