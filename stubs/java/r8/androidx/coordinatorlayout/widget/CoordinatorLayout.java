// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.coordinatorlayout.widget.CoordinatorLayout that merged branches use (F = mLastInsets,
// G = mDrawStatusBarBackground); the view methods are the real ones, inherited.
package r8.androidx.coordinatorlayout.widget;

import android.content.Context;

import q0.y1_2;

/** Last applied insets and status bar flag of the coordinator layout, under their R8 names. */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public y1_2 F;
    public boolean G;

    private CoordinatorLayout(Context context) {
        super(context);
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
