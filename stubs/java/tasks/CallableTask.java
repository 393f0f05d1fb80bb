// Stands in for RxJava's Completable.fromAction under another name: the action runs on subscribe.
package tasks;

import com.google.android.gms.internal.measurement.a4_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;

public final class CallableTask extends a4_2 {
    public CallableTask(int kind, Object action) {
        super(Completable.fromAction((Action) action));
    }
}
