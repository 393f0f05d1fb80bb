// Compile stand-in for library-internal code: androidx.recyclerview.widget.ChildHelper, package-private in
// recyclerview, as merged leanback grid branches call it (j = indexOfChild).
package r8.androidx.recyclerview.widget;

import android.view.View;

/** Child index lookup under its R8 name. */
public final class ChildHelper {
    private ChildHelper() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public int j(View child) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
