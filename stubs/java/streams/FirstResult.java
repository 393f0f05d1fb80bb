// Stands in for the RxJava operator that hands on the first result of a mapped query as a Single
// (com.google.android.gms.internal.measurement.h5_2).
package streams;

import com.google.android.gms.internal.measurement.h5_2;

public final class FirstResult extends h5_2 {
    public FirstResult(MappedStream mapped) {
        super(mapped.source);
    }
}
