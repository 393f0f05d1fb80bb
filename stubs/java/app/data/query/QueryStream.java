// Stands in for the RxJava Single of a query result under another name; app.data.query.SeriesObservable
// carries it.
package app.data.query;

public interface QueryStream {
    QueryStream subscribeOn(Object scheduler);

    void subscribeActual(Object observer);
}
