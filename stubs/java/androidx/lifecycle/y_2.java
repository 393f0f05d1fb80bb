// Library alias: a fragment's LifecycleRegistry under its short name y_2; hands every call on to the real lifecycle
// and exposes its internal coroutine-scope reference as field a.
package androidx.lifecycle;

/** The real lifecycle seen through its short name. */
public class y_2 extends Lifecycle {
    private final Lifecycle lifecycle;
    public final y0_2 a;

    public y_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.a = new y0_2(lifecycle.getInternalScopeRef());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return lifecycle.getCurrentState();
    }
}
