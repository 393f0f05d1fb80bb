// Compile stand-in for library-internal code (firebase-components ComponentFactory).
package provider;

import androidx.leanback.widget.a1_2;

public interface TargetProvider {
    Object getTarget(a1_2 container);
}
