// Stands in for an RxJava observeOn observer under another name; app.rx.SchedulingObserver does the
// work.
package operators;

public class ScheduledObserver extends app.rx.SchedulingObserver {
    public ScheduledObserver(Object downstream, Object scheduler) {
        super(downstream, scheduler);
    }
}
