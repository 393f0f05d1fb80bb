/*
 * A FrameLayout meant for XML inflation through the two-argument constructor; clearFocus is the
 * only behavior it changes.
 */
package com.evdenix.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Skips clearFocus() while the layout has no parent.
public class FocusFixFrameLayout extends FrameLayout {

    public FocusFixFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void clearFocus() {
        if (getParent() != null) super.clearFocus();
    }
}
