// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.recyclerview.widget.OrientationHelper that merged leanback grid branches call (d = getDecoratedEnd,
// g = getDecoratedStart).
package r8.androidx.recyclerview.widget;

import android.view.View;

/** Decorated child edges under their R8 names. */
public final class OrientationHelper {
    private OrientationHelper() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public int d(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public int g(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
