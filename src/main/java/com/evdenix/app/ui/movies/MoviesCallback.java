/*
 * Serves both as the sort chooser's callback and as a LiveData observer for MoviesBaseFragment,
 * with kind choosing what onChanged does. Kinds 1 and 2 put a movie list into the grid and show
 * the selected category's name. Every other kind fills the category list, attaches the tap handler
 * and restores the selection. onSortSelected ignores kind and re-sorts the loaded movies.
 */
package com.evdenix.app.ui.movies;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evdenix.app.data.model.MovieCategory;

import adapter.CategoryAdapter;
import adapter.MediaListAdapter;

import widget.SortSelectionListener;

import java.util.ArrayList;
import java.util.List;

public final class MoviesCallback implements SortSelectionListener, Observer<Object> {
    public final int kind;
    public final MoviesBaseFragment fragment;

    public MoviesCallback(MoviesBaseFragment moviesBaseFragment, int value) {
        this.kind = value;
        this.fragment = moviesBaseFragment;
    }

    @Override
    public void onSortSelected(int index) {
        MoviesBaseFragment fragment = this.fragment;
        // The chosen index updates the fragment, its label and the view model's sortMode together.
        fragment.sortIndex = index;
        fragment.sortLabel.setText(fragment.sortOptions[index]);
        MoviesViewModel moviesViewModel = fragment.viewModel;
        moviesViewModel.sortMode = index;
        // With no movies loaded only the mode changes, and nothing is published.
        if (!moviesViewModel.allMovies.isEmpty()) {
            MutableLiveData items = moviesViewModel.items;
            ArrayList arrayList = new ArrayList<>(moviesViewModel.allMovies);
            moviesViewModel.sortMovies(arrayList);
            items.setValue(arrayList);
        }
    }

    @Override
    public void onChanged(Object object) {
        // Every observed value is cast to List, and a null list is allowed.
        List list = (List) object;
        switch (this.kind) {
        case 1: {
            MoviesBaseFragment fragment = this.fragment;
            MediaListAdapter movieAdapter = fragment.movieAdapter;
            // The list replaces the adapter's items directly, and the whole grid is redrawn.
            movieAdapter.items = list;
            movieAdapter.notifyDataSetChanged();
            // selectedCategory must already be set. The name shows only if the layout has a name
            // view.
            String string = fragment.selectedCategory.getCatName();
            TextView categoryNameView = fragment.categoryNameView;
            if (categoryNameView != null) {
                categoryNameView.setText(string);
                fragment.categoryNameView.setVisibility(0);
            }
            // A null or empty result leaves the scroll position and focus alone; otherwise the
            // grid jumps to the top and takes focus.
            if (list != null && list.size() > 0) {
                fragment.movieGridView.scrollToPosition(0);
                fragment.movieGridView.requestFocus();
            }
            return;
        }
        // Kind 2 behaves exactly like kind 1.
        case 2: {
            MoviesBaseFragment fragment = this.fragment;
            MediaListAdapter movieAdapter = fragment.movieAdapter;
            movieAdapter.items = list;
            movieAdapter.notifyDataSetChanged();
            String string = fragment.selectedCategory.getCatName();
            TextView categoryNameView = fragment.categoryNameView;
            if (categoryNameView != null) {
                categoryNameView.setText(string);
                fragment.categoryNameView.setVisibility(0);
            }
            if (list != null && list.size() > 0) {
                fragment.movieGridView.scrollToPosition(0);
                fragment.movieGridView.requestFocus();
            }
            return;
        }
        default: {
            // A null or empty category result changes nothing, so the previous list and tap
            // handler stay.
            if (list != null && !list.isEmpty()) {
                MoviesBaseFragment fragment = this.fragment;
                CategoryAdapter categoryAdapter = fragment.categoryAdapter;
                categoryAdapter.items = list;
                categoryAdapter.notifyDataSetChanged();
                // A new tap handler is attached on each non-empty result, replacing the previous
                // one.
                fragment.categoryList.setOnItemClickListener(new CategoryClickListener(0, fragment));
                // A pending focusCategoryId takes precedence over the stored position. If no
                // category matches, the id stays set and the selection doesn't move, so the next
                // result tries again.
                if (fragment.focusCategoryId != null) {
                    for (int n3 = 0; n3 < list.size(); ++n3) {
                        if (((MovieCategory) list.get(n3)).getCatId().equals(fragment.focusCategoryId)) {
                            fragment.selectedCategoryPosition = n3;
                            fragment.categoryList.setSelection(n3);
                            fragment.focusCategoryId = null;
                            return;
                        }
                    }
                    return;
                }
                // Otherwise the stored row is restored only if it falls inside the new list. For
                // example, row 7 with 5 categories leaves the selection alone.
                int n4 = fragment.selectedCategoryPosition;
                if (n4 >= 0 && n4 < list.size()) {
                    fragment.categoryList.setSelection(fragment.selectedCategoryPosition);
                }
            }
            return;
        }
        }
    }
}
