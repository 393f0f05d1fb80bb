// Compile stand-in for library-internal code: the R8-renamed internals of
// com.google.android.material.navigation.NavigationView that merged branches use (t = insets rect, A = presenter,
// s = inset foreground). On the settings job it is the real navigation view with its item-selected listener kept
// in B as well, which MultiDelegate's menu callback reads.
package r8.com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import b7.r_2;

/** Insets, presenter, inset foreground and item-selected listener of the navigation view, under their R8 names. */
public class NavigationView extends com.google.android.material.navigation.NavigationView {
    public Rect t;
    public r_2 A;
    public Drawable s;
    public OnNavigationItemSelectedListener B;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        super.setNavigationItemSelectedListener(listener);
        // Unlike the library view, also keeps the listener in public B.
        this.B = listener;
    }
}
