// Compile stand-in for library-internal code (androidx.core AccessibilityViewCommand).
package r0;

import android.view.View;

public interface r_2 {
    boolean c(View view);
}
