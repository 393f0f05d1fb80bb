// Stands in for the RxJava Single of a query result as an operator's source;
// app.data.query.SeriesObservable carries it.
package streams;

import io.reactivex.rxjava3.core.Single;

public interface StreamSource {
    Single single();
}
