// Compile stand-in for library-internal code: the R8-renamed internals of
// com.google.android.material.sidesheet.SideSheetBehavior that merged branches call (H = viewRef,
// y = startSettling).
package r8.com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/** Sheet view reference and settling step of the side sheet behavior, under their R8 names. */
public final class SideSheetBehavior<V extends View> {
    public WeakReference<V> H;

    private SideSheetBehavior() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void y(View child, int state, boolean isReleasingView) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
