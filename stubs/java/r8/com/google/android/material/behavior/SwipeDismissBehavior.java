// Compile stand-in for library-internal code: the R8-renamed internals of
// com.google.android.material.behavior.SwipeDismissBehavior that merged branches use (v() = canSwipeDismissView,
// v = swipeDirection, listener = the dismiss listener).
package r8.com.google.android.material.behavior;

import android.view.View;

/** Swipe check, direction and dismiss listener of the swipe-dismiss behavior, under their R8 names. */
public final class SwipeDismissBehavior<V extends View> {
    public int v;
    public com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener listener;

    private SwipeDismissBehavior() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public boolean v(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
