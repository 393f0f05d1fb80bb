// Compile stand-in for library-internal code (RxJava's CancellableDisposable around a cancel
// action).
package disposables;

public final class CancelAction {
    public CancelAction(int kind, Object cancellable) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
