/*
 * Moves the category at the fragment's movingIndex one step up (kind 0) or down (any other kind)
 * within reorderedCategories. It then redraws the list and keeps the moved row selected. The index
 * and the list are shared state on MoviesBaseFragment, which MoveConfirmListener later saves or
 * discards.
 */
package com.evdenix.app.ui.movies;

import android.view.View;
import android.widget.ListView;

import com.evdenix.app.ui.live.CategoryOrderAdapter;

import java.util.Collections;

public final class CategoryReorderListener implements View.OnClickListener {
    public final int kind;
    public final MoviesBaseFragment fragment;
    public final CategoryOrderAdapter adapter;
    public final ListView listView;

    public CategoryReorderListener(MoviesBaseFragment moviesBaseFragment, CategoryOrderAdapter liveListAdapter, ListView listView, int kind) {
        this.kind = kind;
        this.fragment = moviesBaseFragment;
        this.adapter = liveListAdapter;
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0: {
            // move the selected category one place up
            if (this.fragment.movingIndex <= 0) return;
            // Index 0 and the unset value -1 return before this. For example, movingIndex 3 swaps
            // rows 3 and 2 and becomes 2, so the index follows the moved item.
            Collections.swap(this.fragment.reorderedCategories, this.fragment.movingIndex, this.fragment.movingIndex - 1);
            --this.fragment.movingIndex;
            // The adapter is told the order changed before the selection moves, so the highlighted
            // row shows the new order.
            this.adapter.notifyDataSetChanged();
            this.listView.setSelection(this.fragment.movingIndex);
            return;
        }
        default: {
            // move the selected category one place down
            if (this.fragment.movingIndex >= this.fragment.reorderedCategories.size() - 1) return;
            // The last row returns before this. With five rows, index 4 stops there, while index 2
            // swaps with 3 and becomes 3.
            Collections.swap(this.fragment.reorderedCategories, this.fragment.movingIndex, this.fragment.movingIndex + 1);
            ++this.fragment.movingIndex;
            this.adapter.notifyDataSetChanged();
            this.listView.setSelection(this.fragment.movingIndex);
            return;
        }
        }
    }
}
