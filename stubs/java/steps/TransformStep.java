// Compile stand-in for library-internal code (kotlinx.coroutines flow transform step (suspend lambda)).
package steps;

public final class TransformStep implements functions.BinaryFunction {
    public TransformStep(functions.BinaryFunction transform, Object completion) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
