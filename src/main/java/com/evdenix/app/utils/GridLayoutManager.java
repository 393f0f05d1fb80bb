/*
 * Custom focus movement for a RecyclerView grid. When the default focus search fails but still
 * finds a candidate, the target is recomputed from the focused item's adapter position. It steps
 * one line or one item, depending on orientation and direction.
 */
package com.evdenix.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {


    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    @Override
    public final View onFocusSearchFailed(View focused, int direction,
                                   androidx.recyclerview.widget.RecyclerView.Recycler recycler, androidx.recyclerview.widget.RecyclerView.State state) {
        View nextView = super.onFocusSearchFailed(focused, direction, recycler, state);
        // A null from the default search is passed through, so the end of the list still ends the
        // search.
        if (nextView == null) return null;

        int position = getPosition(focused);
        int spanCount = getSpanCount();
        int delta = 0;
        
        // Vertical grids move a whole line with up and down and one item with left and right;
        // horizontal grids swap the two.
        if (getOrientation() == VERTICAL) {
             switch (direction) {
                 case View.FOCUS_DOWN:
                     delta = spanCount;
                     break;
                 case View.FOCUS_UP:
                     delta = -spanCount;
                     break;
                 case View.FOCUS_RIGHT:
                     delta = 1;
                     break;
                 case View.FOCUS_LEFT:
                     delta = -1;
                     break;
             }
        } else if (getOrientation() == HORIZONTAL) {
             switch (direction) {
                 case View.FOCUS_DOWN:
                     delta = 1;
                     break;
                 case View.FOCUS_UP:
                     delta = -1;
                     break;
                 case View.FOCUS_RIGHT:
                     delta = spanCount;
                     break;
                 case View.FOCUS_LEFT:
                     delta = -spanCount;
                     break;
             }
        }

        // A step of one stays within the current line. With spanCount 4 and position 7, position %
        // 4 is 3, so moving right to index 4 is refused, position stays 7, and the focused view
        // itself is returned. Directions such as FOCUS_FORWARD leave delta at 0 and also return
        // the focused view.
        if (Math.abs(delta) == 1) {
            int row = position % spanCount;
            int newRow = row + delta;
            if (newRow >= 0 && newRow < spanCount) {
                position += delta;
            }
        } else {
            int newPos = position + delta;
            // Moves by a row only while the target stays inside the items.
            if (newPos >= 0 && newPos < getItemCount()) {
                position += delta;
            }
        }

        // findViewByPosition returns null when the target is not currently laid out.
        return findViewByPosition(position);
    }
}
