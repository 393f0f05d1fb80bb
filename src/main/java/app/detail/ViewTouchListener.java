package app.detail;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Touch listener of a scrollable plot text (kind 0 series info, 1 movie info): while the finger is
 * down the scrolling parent may not take the gesture, so the text scrolls itself.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;

    public ViewTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            // Blocking is lifted on up or cancel, so the parent can intercept the next gesture
            // again.
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // Returning false leaves the event to the text view, which does its own scrolling.
        return false;
    }
}
