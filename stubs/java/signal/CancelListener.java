// Compile stand-in for library-internal code (androidx.core CancellationSignal.OnCancelListener).
package signal;

public interface CancelListener {
    void onCancel();
}
