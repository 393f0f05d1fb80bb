// Compile stand-in for library-internal code (kotlinx-coroutines-rx RxCancellable).
package rxbridge;

import coroutine.BaseCoroutine;

public final class CoroutineCancellable {
    public CoroutineCancellable(BaseCoroutine coroutine) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
