// Compile stand-in for library-internal code (kotlin.coroutines.CoroutineContext).
package corecontext;

public interface ContextSet {
    Object get(Object key);

    ContextSet plus(ContextSet context);
}
