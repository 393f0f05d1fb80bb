// Compile stand-in for library-internal code (androidx.fragment SpecialEffectsController).
package effects;

public class EffectsController {
}
