// Compile stand-in for library-internal code (firebase-components ComponentFactory).
package components;

import androidx.leanback.widget.a1_2;

public interface InstanceFactory {
    Object buildInfo(a1_2 container);
}
