// Compile stand-in for library-internal code (androidx.core ViewCompat API helper: c = requestApplyInsets).
package q0;

import android.view.View;

public class e0_2 {
    public static void c(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
