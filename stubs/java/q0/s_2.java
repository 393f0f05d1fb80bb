// Compile stand-in for library-internal code (androidx.core OnApplyWindowInsetsListener: j = onApplyWindowInsets).
package q0;

import android.view.View;

public interface s_2 {
    y1_2 j(View view, y1_2 insets);
}
