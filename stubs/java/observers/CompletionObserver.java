// Stands in for an RxJava lambda observer under another name; app.rx.CallbackObserver does the work.
package observers;

public class CompletionObserver extends app.rx.CallbackObserver {
    public CompletionObserver(Object first, int kind, Object second) {
        super(first, kind, second);
    }
}
