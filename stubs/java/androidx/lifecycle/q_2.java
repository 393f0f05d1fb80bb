// Library alias: the launch block of LifecycleCoroutineScopeImpl.register under its short name q_2 (kind 0; the
// other kinds are library-internal and throw).
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.JobKt;

/** Suspend block (scope, continuation) of the lifecycle scope; kind 0 registers the scope with its lifecycle. */
public class q_2 implements Function2<Object, Object, Object> {
    private final r_2 scope;
    private final int kind;

    public q_2(r_2 scope, Object continuation, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        if (kind != 0) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
        if (scope.lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            scope.lifecycle.addObserver(scope);
        } else {
            JobKt.cancel(scope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
