// Compile stand-in for library-internal code (androidx.core ViewCompat: a = sViewPropertyAnimatorMap / animate(View),
// b = dispatchApplyWindowInsets).
package q0;

import android.view.View;

import java.util.WeakHashMap;

public class r0_2 {
    public static WeakHashMap a;

    public static a1_2 a(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static y1_2 b(View view, y1_2 insets) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
