/*
 * Closes the move dialog and then saves (kind 0) or drops (any other kind) the order built in the
 * fragment's reorderedCategories. Saving stores each real category's one-based position, reloads
 * the categories and keeps the moved row selected. Both paths clear the shared move state so the
 * next move starts from an unset index.
 */
package com.evdenix.app.ui.movies;

import android.app.AlertDialog;
import android.view.View;

import app.ui.ItemLockViewModel;

import com.evdenix.app.data.model.MovieCategory;

public final class MoveConfirmListener
implements View.OnClickListener {
    public final int kind;
    public final MoviesBaseFragment fragment;
    public final AlertDialog dialog;

    public MoveConfirmListener(MoviesBaseFragment moviesBaseFragment, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.fragment = moviesBaseFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0: {
            this.dialog.dismiss();
            for (int i2 = 0; i2 < this.fragment.reorderedCategories.size(); ++i2) {
                ItemLockViewModel itemLockViewModel = this.fragment.viewModel;
                String catId = ((MovieCategory)this.fragment.reorderedCategories.get(i2)).getCatId();
                // The order is the one-based position counted over every row, skipped ones
                // included. If a pseudo category sits at index 0, the next category is stored as
                // 2, not 1.
                String order = String.valueOf(i2 + 1);
                // the built-in categories -1 and -2 get no stored order
                if ("-1".equals(catId) || "-2".equals(catId)) continue;
                itemLockViewModel.repository.setItemOrder(catId, "item_group_movie_category", order);
            }
            // The reload happens only after every order has been written.
            this.fragment.viewModel.loadCategories();
            if (this.fragment.movingIndex >= 0 && this.fragment.movingIndex < this.fragment.reorderedCategories.size()) {
                // The range check runs against the list before it is cleared below. The stored
                // position is where the moved category now sits, and the category observer
                // reselects it.
                this.fragment.selectedCategoryPosition = this.fragment.movingIndex;
            }
            this.fragment.reorderedCategories = null;
            this.fragment.movingIndex = -1;
            return;
        }
        default: {
            this.dialog.dismiss();
            this.fragment.reorderedCategories = null;
            this.fragment.movingIndex = -1;
            return;
        }
        }
    }
}
