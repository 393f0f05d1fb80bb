// Compile stand-in for library-internal code (RxJava's emitter setDisposable / DisposableHelper.set).
package disposables;

public final class DisposableSlots {
    private DisposableSlots() {
    }

    public static void set(Object emitter, CancelAction action) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
