package com.evdenix.app.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Column counts of the media grids. */
public final class GridColumns {
    private GridColumns() {
    }

    /**
     * Columns of a media grid for the screen width: 142 dp poster cells beside the 300 dp category
     * list when {@code posters}, 260 dp history cells across the screen otherwise; at least two.
     */
    public static int count(Activity activity, boolean posters) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        // For example, a 1280 dp wide screen gives (1280 - 300) / 142 = 6 poster columns, or 1280
        // / 260 = 4 history columns. The cast truncates before the floor of two applies.
        return Math.max(2, (int) (posters ? (widthDp - 300f) / 142f : widthDp / 260f));
    }

    /**
     * Keeps a phone's poster grid at as many 150 dp columns (a 142 dp cell and its spacing) as its
     * own width holds, at least one.
     */
    public static void fit(RecyclerView grid) {
        // Runs on every layout change, so rotation or resizing updates the span. For example, 1080
        // px at density 3 is 360 dp, which gives 2 columns. The grid must already have a
        // GridLayoutManager.
        grid.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                ((GridLayoutManager) grid.getLayoutManager()).setSpanCount(
                        Math.max(1, (int) ((right - left) / view.getResources().getDisplayMetrics().density / 150f))));
    }
}
