// Compile stand-in for library-internal code (firebase-components ComponentFactory).
package app.components;

import androidx.leanback.widget.a1_2;

public interface ComponentFactory {
    Object createComponent(a1_2 container);
}
