// Library alias: the lifecycle's internal-scope AtomicReference holder under its short name y0_2.
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

/** Holder of a lifecycle's coroutine-scope reference. */
public class y0_2 {
    public final AtomicReference<Object> a;

    public y0_2(AtomicReference<Object> reference) {
        this.a = reference;
    }
}
