// Stands in for an RxJava observeOn observer under another name; app.rx.SchedulingObserver does the
// work.
package dispatching;

public class DispatchingObserver extends app.rx.SchedulingObserver {
    public DispatchingObserver(Object downstream, Object scheduler) {
        super(downstream, scheduler);
    }
}
