// Library alias: androidx.recyclerview.widget.RecyclerView.LayoutManager under its short name x0_2
// (static M = getPosition).
package androidx.recyclerview.widget;

import android.view.View;

/** LayoutManager with its static position helper. */
public abstract class x0_2 extends RecyclerView.LayoutManager {
    public static int M(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
