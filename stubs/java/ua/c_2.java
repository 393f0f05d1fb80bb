// Compile stand-in for library-internal code (kotlin.coroutines.jvm.internal.ContinuationImpl).
package ua;

public abstract class c_2 {
    public void o() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
