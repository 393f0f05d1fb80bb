// Compile stand-in for library-internal code (androidx.fragment SpecialEffectsController.Operation.State
// applyState).
package states;

import android.view.View;

public final class ViewStates {
    private ViewStates() {
    }

    public static void apply(int state, View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
