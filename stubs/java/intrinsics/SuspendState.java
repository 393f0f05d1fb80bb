// Compile stand-in for library-internal code (kotlin.coroutines.intrinsics.CoroutineSingletons).
package intrinsics;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
