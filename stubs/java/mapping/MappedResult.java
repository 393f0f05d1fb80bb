// Stands in for RxJava's SingleMap operator returned as a Single
// (com.google.android.gms.internal.measurement.h5_2).
package mapping;

import com.google.android.gms.internal.measurement.h5_2;

import io.reactivex.rxjava3.functions.Function;

import streams.StreamSource;

public final class MappedResult extends h5_2 {
    public MappedResult(StreamSource source, Object mapper) {
        super(source.single().map((Function) mapper));
    }
}
