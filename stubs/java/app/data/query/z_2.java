// Stands in for the RxJava Single of a query result under an obfuscated name (C = subscribeOn,
// A = subscribe); app.data.query.SeriesObservable carries it.
package app.data.query;

public interface z_2 {
    z_2 C(Object scheduler);

    void A(Object observer);
}
