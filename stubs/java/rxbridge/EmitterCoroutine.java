// Compile stand-in for library-internal code (kotlinx-coroutines-rx RxCompletableCoroutine /
// RxSingleCoroutine, chosen by mode).
package rxbridge;

import coroutine.BaseCoroutine;

import corecontext.ContextSet;

public final class EmitterCoroutine extends BaseCoroutine {
    public EmitterCoroutine(ContextSet context, Object emitter, int mode) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
