// Stands in for an RxJava lambda observer under another name; app.rx.CallbackObserver does the work.
package observers;

public class ResultObserver extends app.rx.CallbackObserver {
    public ResultObserver(Object first, int kind, Object second) {
        super(first, kind, second);
    }
}
