// Compile stand-in for library-internal code (kotlinx.coroutines.AbstractCoroutine).
package coroutine;

public abstract class BaseCoroutine {
    public void start(StartMode mode, Object receiver, Object block) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
