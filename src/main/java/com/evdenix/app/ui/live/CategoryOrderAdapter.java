/*
 * Reuses the category list adapter for the reorder dialog: each row is drawn by the parent
 * adapter, its badge hidden, and the row at the owner's current moving index gets the selected
 * background. The kind decides which fragment field is read, so owner must be an instance of the
 * matching fragment class or the cast fails.
 */
package com.evdenix.app.ui.live;

import android.view.View;
import android.view.ViewGroup;

import com.evdenix.app.R;
import com.evdenix.app.ui.movies.MoviesBaseFragment;
import com.evdenix.app.ui.series.SeriesBaseFragment;

import java.util.List;

import adapter.CategoryAdapter;

/**
 * List of the category reorder dialog, over the list being reordered; the category being moved
 * (by a kind 0 live, 1 movies or 2 series owner) is highlighted.
 */
public final class CategoryOrderAdapter extends CategoryAdapter {
    public final Object owner;
    public final int ownerKind;

    public CategoryOrderAdapter(Object owner, List items, int kind) {
        // Passes 0 to the parent, then replaces its items with the list being reordered.
        super(0);
        this.owner = owner;
        this.ownerKind = kind;
        this.items = items;
    }

    private int getMovingIndex() {
        switch (ownerKind) {
            case 1:
                return ((MoviesBaseFragment) owner).movingIndex;
            case 2:
                return ((SeriesBaseFragment) owner).pendingIndex;
            // Any kind other than 1 or 2 is treated as live.
            default:
                return ((LiveFragment) owner).movePosition;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.findViewById(R.id.item_badge).setVisibility(View.GONE);
        // Resetting to 0 matters because convertView may be a recycled row that was highlighted
        // before.
        view.setBackgroundResource(position == getMovingIndex() ? R.drawable.bg_reorder_selected : 0);
        return view;
    }
}
