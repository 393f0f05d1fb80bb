// Stands in for an RxJava observeOn observer under another name; app.rx.SchedulingObserver does the
// work.
package ha;

public class d_2 extends app.rx.SchedulingObserver {
    public d_2(Object downstream, Object scheduler) {
        super(downstream, scheduler);
    }
}
