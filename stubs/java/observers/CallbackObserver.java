// Stands in for an RxJava lambda observer under another name; app.rx.CallbackObserver does the work.
package observers;

public class CallbackObserver extends app.rx.CallbackObserver {
    public CallbackObserver(Object first, int kind, Object second) {
        super(first, kind, second);
    }
}
