// Stands in for an RxJava observeOn observer under another name; app.rx.SchedulingObserver does the
// work.
package ha;

public class ObserveOnSubscriber extends app.rx.SchedulingObserver {
    public ObserveOnSubscriber(Object downstream, Object scheduler) {
        super(downstream, scheduler);
    }
}
