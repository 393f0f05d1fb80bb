// Compile stand-in for library-internal code (kotlin.coroutines.EmptyCoroutineContext).
package corecontext;

public final class EmptyContextSet implements ContextSet {
    public static final EmptyContextSet INSTANCE = new EmptyContextSet();

    private EmptyContextSet() {
    }

    @Override
    public Object get(Object key) {
        // Throws, unlike Kotlin, which returns null.
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public ContextSet plus(ContextSet context) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
