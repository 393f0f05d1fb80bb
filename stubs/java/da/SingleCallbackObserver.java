// Stands in for RxJava's ConsumerSingleObserver(onSuccess, onError); app.rx.CallbackObserver does
// the work.
package da;

public class SingleCallbackObserver extends app.rx.CallbackObserver {
    public SingleCallbackObserver(Object onSuccess, Object onError) {
        super(onSuccess, 1, onError);
    }
}
