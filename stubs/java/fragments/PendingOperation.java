// Compile stand-in for library-internal code (androidx.fragment SpecialEffectsController.Operation).
package fragments;

public class PendingOperation {
    public void cancel() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
