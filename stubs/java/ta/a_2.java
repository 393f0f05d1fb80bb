// Compile stand-in for library-internal code (kotlin.coroutines.intrinsics.CoroutineSingletons).
package ta;

public enum a_2 {
    COROUTINE_SUSPENDED
}
