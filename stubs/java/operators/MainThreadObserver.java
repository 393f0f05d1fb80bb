// Stands in for an RxJava observeOn observer under another name; app.rx.SchedulingObserver does the
// work.
package operators;

public class MainThreadObserver extends app.rx.SchedulingObserver {
    public MainThreadObserver(Object downstream, Object scheduler) {
        super(downstream, scheduler);
    }
}
