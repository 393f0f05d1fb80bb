// Stands in for an RxJava observeOn observer under another name; app.rx.SchedulingObserver does the
// work.
package operators;

public class SchedulingObserver extends app.rx.SchedulingObserver {
    public SchedulingObserver(Object downstream, Object scheduler) {
        super(downstream, scheduler);
    }
}
