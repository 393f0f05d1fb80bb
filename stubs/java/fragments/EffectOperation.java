// Compile stand-in for library-internal code (androidx.fragment SpecialEffectsController.Operation).
package fragments;

public class EffectOperation {
}
