/*
 * Shows the live categories as a single-choice TV list and opens the chosen one's channels through
 * the LiveViewModel shared with the activity. onViewCreated wires the adapter and click listener
 * onto the list built in onCreateView, so it needs that list to exist. It then observes
 * liveCategories. Each change rebuilds the adapter rows. A click passes the row's id to
 * openCategory, which stores it as the view model's selected category and asks the view model to
 * load it.
 */
package com.evdenix.app.ui.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.evdenix.app.data.model.LiveCategory;

import java.util.List;

import listing.CategoryAdapter;
import listing.ListState;

/**
 * TV list of the live categories, sharing LiveViewModel with the live screen: choosing a category
 * opens its channels.
 */
public class LiveCategoriesFragment extends Fragment implements Observer<Object>, AdapterView.OnItemClickListener {
    /**
     * Scoped to the activity, so the live screen and this list use the same instance. It is null
     * until onViewCreated runs.
     */
    public LiveViewModel viewModel;
    public final CategoryAdapter categoryAdapter = new CategoryAdapter();
    public CategoryList categoryList;
    public ListState listState = ListState.DEFAULT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        categoryList = new CategoryList(inflater.getContext());
        return categoryList;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        viewModel = new ViewModelProvider(requireActivity()).get(LiveViewModel.class);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(this);
        viewModel.liveCategories.observe(getViewLifecycleOwner(), this);
    }

    @Override
    public void onChanged(Object value) {
        // Rows are rebuilt from scratch on every change. A null value leaves the list empty rather
        // than keeping the old rows.
        categoryAdapter.items.clear();
        if (value != null) {
            for (Object item : (List) value) {
                LiveCategory category = (LiveCategory) item;
                // The category id becomes the row key that onItemClick hands to openCategory.
                categoryAdapter.items.add(new LiveListItem(category.getId(), category.getCategoryName()));
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        openCategory(((LiveListItem) categoryAdapter.items.get(position)).key, true);
    }

    public CategoryList getCategoryList() {
        return categoryList;
    }

    /** Opens a category's channels; the list keeps the focus when asked to. */
    public void openCategory(String key, boolean keepFocus) {
        viewModel.selectedCategoryId = key;
        viewModel.loadCategory(key);
        // Opens from a click pass true, so focus stays on the category list after the load is
        // asked for.
        if (keepFocus) {
            categoryList.requestFocus();
        }
    }

    public void setListState(ListState state) {
        listState = state;
    }

    /** The category list, with the selection shown as the checked row. */
    public static final class CategoryList extends ListView {
        public CategoryList(Context context) {
            super(context);
            // Single choice lets setItemChecked mark one row at a time as the selection.
            setChoiceMode(CHOICE_MODE_SINGLE);
        }

        public void selectPosition(int position) {
            // setSelection alone does not change the checked state, so the row is also marked
            // checked here.
            setSelection(position);
            setItemChecked(position, true);
        }
    }
}
