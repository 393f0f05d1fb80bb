// Compile stand-in for library-internal code (kotlinx.coroutines CoroutineContextKt.newCoroutineContext /
// foldCopies).
package coroutine;

import corecontext.ContextSet;

public final class ContextFactory {
    private ContextFactory() {
    }

    public static ContextSet combine(ContextSet original, ContextSet appended, boolean isNewCoroutine) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
