// Stands in for an RxJava lambda observer under another name; app.rx.CallbackObserver does the work.
package da;

public class c_2 extends app.rx.CallbackObserver {
    public c_2(Object first, int kind, Object second) {
        super(first, kind, second);
    }
}
