// Stands in for an RxJava lambda observer under another name; app.rx.CallbackObserver does the work.
package da;

public class StreamCallbackObserver extends app.rx.CallbackObserver {
    public StreamCallbackObserver(Object first, int kind, Object second) {
        super(first, kind, second);
    }
}
