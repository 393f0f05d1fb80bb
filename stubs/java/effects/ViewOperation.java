// Compile stand-in for library-internal code (androidx.fragment SpecialEffectsController.Operation).
package effects;

import n1.p_2;

public class ViewOperation {
    public p_2 fragment;
    public int finalState;
}
