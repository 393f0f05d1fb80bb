// Stands in for RxJava's SingleMap operator as RxRoom builds it: the query's result passed through
// a mapper (an io.reactivex.rxjava3.functions.Function).
package streams;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class MappedStream {
    public final Single source;

    public MappedStream(StreamSource source, Object mapper, int unused) {
        this.source = source.single().map((Function) mapper);
    }
}
