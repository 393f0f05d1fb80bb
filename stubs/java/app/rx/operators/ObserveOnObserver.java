// Stands in for an RxJava observeOn observer under another name; app.rx.SchedulingObserver does the
// work.
package app.rx.operators;

public class ObserveOnObserver extends app.rx.SchedulingObserver {
    public ObserveOnObserver(Object downstream, Object scheduler) {
        super(downstream, scheduler);
    }
}
