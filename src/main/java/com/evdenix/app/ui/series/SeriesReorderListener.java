/*
 * Handles the up and down buttons of the category-order dialog, which move the category at the
 * fragment's pendingIndex one step within sortedList. Kind 0 swaps it with the item above; any
 * other kind swaps it with the item below. Each move redraws the adapter and moves the list
 * selection along with the item, and a click at either end does nothing.
 */
package com.evdenix.app.ui.series;

import android.view.View;
import android.widget.ListView;

import com.evdenix.app.ui.live.CategoryOrderAdapter;

import java.util.ArrayList;
import java.util.Collections;

public final class SeriesReorderListener implements View.OnClickListener {
    public final CategoryOrderAdapter adapter;
    public final SeriesBaseFragment fragment;
    public final int kind;
    public final ListView listView;

    public SeriesReorderListener(SeriesBaseFragment seriesBaseFragment, CategoryOrderAdapter adapter, ListView listView, int kind) {
        this.kind = kind;
        this.fragment = seriesBaseFragment;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SeriesBaseFragment seriesBaseFragment = this.fragment;
                int index = seriesBaseFragment.pendingIndex;
                // At pendingIndex 0 there is nothing above, so the click is ignored.
                if (index > 0) {
                    Collections.swap(seriesBaseFragment.sortedList, index, index - 1);
                    seriesBaseFragment.pendingIndex--;
                    this.adapter.notifyDataSetChanged();
                    this.listView.setSelection(seriesBaseFragment.pendingIndex);
                    return;
                }
                return;
            default:
                SeriesBaseFragment seriesBaseFragment2 = this.fragment;
                // With 5 items, the highest index that can move down is 3, which swaps into 4.
                if (seriesBaseFragment2.pendingIndex < seriesBaseFragment2.sortedList.size() - 1) {
                    ArrayList arrayList = seriesBaseFragment2.sortedList;
                    int index2 = seriesBaseFragment2.pendingIndex;
                    Collections.swap(arrayList, index2, index2 + 1);
                    seriesBaseFragment2.pendingIndex++;
                    this.adapter.notifyDataSetChanged();
                    this.listView.setSelection(seriesBaseFragment2.pendingIndex);
                    return;
                }
                return;
        }
    }
}
