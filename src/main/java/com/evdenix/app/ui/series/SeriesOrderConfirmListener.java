/*
 * Handles the buttons of the category-order dialog, working on the fragment's sortedList and
 * pendingIndex. Kind 0 saves the order: it stores a position for each category, reloads the stored
 * categories, and keeps the pending index as the selection if it is in range. Any other kind
 * discards the edit. Both kinds dismiss the dialog first and finish by clearing sortedList and
 * pendingIndex, so the next dialog must fill them again.
 */
package com.evdenix.app.ui.series;

import android.app.AlertDialog;
import android.view.View;

import com.evdenix.app.data.model.SeriesCategory;

import app.ui.ItemLockViewModel;

public final class SeriesOrderConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SeriesBaseFragment fragment;
    public final int kind;

    public SeriesOrderConfirmListener(SeriesBaseFragment seriesBaseFragment, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.fragment = seriesBaseFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                int i = 0;
                SeriesBaseFragment seriesBaseFragment;
                while (true) {
                    seriesBaseFragment = this.fragment;
                    if (i >= seriesBaseFragment.sortedList.size()) {
                        break;
                    }
                    ItemLockViewModel viewModel = seriesBaseFragment.viewModel;
                    String catId = ((SeriesCategory) seriesBaseFragment.sortedList.get(i)).getCatId();
                    i++;
                    // i is incremented before it is turned into text, so positions start at 1: the
                    // first category gets "1", the third "3". Skipped ids still use up a number,
                    // so the stored positions can have gaps.
                    String position = String.valueOf(i);
                    // Categories with the ids -1 and -2 get no stored order
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        viewModel.repository.setItemSortOrder(catId, "item_group_series_category", position);
                    }
                }
                seriesBaseFragment.viewModel.loadStoredCategories();
                int index = seriesBaseFragment.pendingIndex;
                // A pendingIndex of -1, or one past the end of the list, leaves the selected
                // position as it was.
                if (index >= 0 && index < seriesBaseFragment.sortedList.size()) {
                    seriesBaseFragment.selectedCategoryPosition = seriesBaseFragment.pendingIndex;
                }
                seriesBaseFragment.sortedList = null;
                seriesBaseFragment.pendingIndex = -1;
                return;
            default:
                this.dialog.dismiss();
                SeriesBaseFragment seriesBaseFragment2 = this.fragment;
                seriesBaseFragment2.sortedList = null;
                seriesBaseFragment2.pendingIndex = -1;
                return;
        }
    }
}
