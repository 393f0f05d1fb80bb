// Compile stand-in for library-internal code (kotlin.coroutines.Continuation).
package coroutines;

public interface ContinuationHandle {
}
