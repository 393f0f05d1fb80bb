/*
 * One class serves as a LiveData observer and a sort-choice handler for a SeriesBaseFragment, with
 * caseId choosing what onChanged does. Cases 0 and 1 load the list into the grid adapter and show
 * the selected category's name. When the list is not empty, they also scroll to the top and focus
 * the grid. Any other caseId, such as 2 from onViewCreated, fills the category list and then
 * reselects a category, either the one named by pendingCategoryId or the stored position.
 * onSortSelected updates the label and the view model's sort mode, then republishes a sorted copy
 * of the loaded items.
 */
package com.evdenix.app.ui.series;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.ui.movies.CategoryClickListener;

import widget.ClickHandler;

import java.util.ArrayList;
import java.util.List;

import adapter.CategoryAdapter;
import adapter.MediaListAdapter;

public final class SeriesListObserver implements Observer<Object>, ClickHandler {
    public final int caseId;
    public final SeriesBaseFragment owner;

    public SeriesListObserver(SeriesBaseFragment seriesBaseFragment, int i) {
        this.caseId = i;
        this.owner = seriesBaseFragment;
    }

    @Override // widget.ClickHandler
    public final void onSortSelected(int item) {
        SeriesBaseFragment seriesBaseFragment = this.owner;
        seriesBaseFragment.sortIndex = item;
        seriesBaseFragment.sortLabel.setText(seriesBaseFragment.sortOptions[item]);
        SeriesViewModel seriesViewModel = seriesBaseFragment.viewModel;
        seriesViewModel.sortMode = item;
        ArrayList arrayList = seriesViewModel.items;
        // With nothing loaded, only the label and sortMode change.
        if (arrayList.isEmpty()) {
            return;
        }
        MutableLiveData liveData = seriesViewModel.categoriesLiveData;
        // The copy is sorted, so the view model's items keep their load order for later re-sorts.
        ArrayList arrayList2 = new ArrayList(arrayList);
        seriesViewModel.sortList(arrayList2);
        liveData.setValue(arrayList2);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        int i = this.caseId;
        List list = (List) t;
        SeriesBaseFragment seriesBaseFragment = this.owner;
        switch (i) {
            case 0:
                MediaListAdapter seriesAdapter = seriesBaseFragment.seriesAdapter;
                seriesAdapter.items = list;
                seriesAdapter.notifyDataSetChanged();
                // Requires the fragment's selectedCategory to be non-null whenever this observer
                // fires.
                String catName = seriesBaseFragment.selectedCategory.getCatName();
                TextView textView = seriesBaseFragment.categoryNameView;
                if (textView != null) {
                    textView.setText(catName);
                    // 0 is View.VISIBLE.
                    seriesBaseFragment.categoryNameView.setVisibility(0);
                }
                // A null or empty list still replaces the grid's items, but skips the scroll and
                // focus.
                if (list == null || list.size() <= 0) {
                    return;
                }
                seriesBaseFragment.seriesRecyclerView.scrollToPosition(0);
                seriesBaseFragment.seriesRecyclerView.requestFocus();
                return;
            case 1:
                MediaListAdapter seriesAdapter2 = seriesBaseFragment.seriesAdapter;
                seriesAdapter2.items = list;
                seriesAdapter2.notifyDataSetChanged();
                String catName2 = seriesBaseFragment.selectedCategory.getCatName();
                TextView textView2 = seriesBaseFragment.categoryNameView;
                if (textView2 != null) {
                    textView2.setText(catName2);
                    seriesBaseFragment.categoryNameView.setVisibility(0);
                }
                if (list == null || list.size() <= 0) {
                    return;
                }
                seriesBaseFragment.seriesRecyclerView.scrollToPosition(0);
                seriesBaseFragment.seriesRecyclerView.requestFocus();
                return;
            default:
                // A null or empty category list is ignored, so the current categories stay on
                // screen.
                if (list == null || list.isEmpty()) {
                    return;
                }
                CategoryAdapter categoryAdapter = seriesBaseFragment.categoryAdapter;
                categoryAdapter.items = list;
                categoryAdapter.notifyDataSetChanged();
                seriesBaseFragment.categoryList.setOnItemClickListener(new CategoryClickListener(1, seriesBaseFragment));
                // With no moved category to follow, the stored position is reselected if it is
                // still in range.
                if (seriesBaseFragment.pendingCategoryId == null) {
                    int i2 = seriesBaseFragment.selectedCategoryPosition;
                    if (i2 < 0 || i2 >= list.size()) {
                        return;
                    }
                    seriesBaseFragment.categoryList.setSelection(seriesBaseFragment.selectedCategoryPosition);
                    return;
                }
                // If the moved id is not in the list, nothing is selected and pendingCategoryId
                // stays set, so the next update tries again.
                for (int i3 = 0; i3 < list.size(); i3++) {
                    if (((SeriesCategory) list.get(i3)).getCatId().equals(seriesBaseFragment.pendingCategoryId)) {
                        seriesBaseFragment.selectedCategoryPosition = i3;
                        seriesBaseFragment.categoryList.setSelection(i3);
                        seriesBaseFragment.pendingCategoryId = null;
                        return;
                    }
                }
                return;
        }
    }
}
