// Compile stand-in for library-internal code (kotlinx.coroutines.CoroutineStart).
package coroutine;

public enum StartMode {
    DEFAULT
}
