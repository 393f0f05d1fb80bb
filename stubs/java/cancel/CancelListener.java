// Compile stand-in for library-internal code (androidx.core CancellationSignal.OnCancelListener).
package cancel;

public interface CancelListener {
    void onCancel();
}
