/*
 * Runs the movies screen. On creation it loads the background, attaches itself to the view model,
 * adds the TV or phone fragment on a fresh start only, and asks for the categories. Key handling
 * reads the hosted MoviesBaseFragment's state. While a category move is active, up and down swap
 * the moving category with its neighbour, and enter or back end the move. Otherwise, left (or
 * right in RTL) from the grid's first column and up from its first row move focus to the category
 * list or the search view.
 */
package com.evdenix.app.ui.movies;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.data.model.MovieCategory;

import java.util.Collections;
import java.util.List;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;
import viewmodel.ViewModelFactory;

/**
 * Movies screen: categories beside a poster grid, the TV or the phone variant; on a TV the keys
 * also move a category while a move is active.
 */
public class MoviesActivity extends BaseActivity implements MoviesContract {
    public ViewModelFactory viewModelFactory;
    public MoviesViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_movies;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        return this.viewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesViewModel.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadBackground(findViewById(R.id.background));
        viewModel.attachActivity(this);
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The device type picks the fragment once. A recreated activity keeps whichever one
            // was restored.
            transaction.replace(R.id.fragment_container, isTelevision() ? new MoviesTvFragment() : new MoviesMobileFragment());
            transaction.commitNow();
        }
        // This runs on every creation, including recreations, so the categories are asked for
        // again each time.
        viewModel.loadCategories();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The container is assumed to hold a MoviesBaseFragment. A different fragment there would
        // throw a ClassCastException.
        MoviesBaseFragment fragment = (MoviesBaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only key-down events are handled here. Key-up events and the case with no fragment go
        // straight to the default dispatch.
        if (fragment != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();
            if (fragment.moveActive) {
                List categories = fragment.categoryAdapter.getItems();
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    int from = fragment.movePosition;
                    // Example: with movePosition 3, up gives to = 2 and down gives to = 4.
                    int to = keyCode == KeyEvent.KEYCODE_DPAD_UP ? from - 1 : from + 1;
                    // The swap is skipped when the target is outside the list or is a pseudo
                    // category, so the moving category cannot pass the list's ends or a pseudo
                    // entry.
                    if (categories != null && from >= 0 && to >= 0 && to < categories.size()
                            && !MoviesBaseFragment.isPseudoCategory((MovieCategory) categories.get(to))) {
                        // The adapter's own list is swapped in place, and the move position
                        // follows the item, so repeated presses keep moving the same category.
                        Collections.swap(categories, from, to);
                        fragment.movePosition = to;
                        fragment.categoryAdapter.notifyDataSetChanged();
                        fragment.categoryList.setSelection(to);
                    }
                    // Up and down are consumed even when the swap was refused, so focus cannot
                    // leave the list in the middle of a move.
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // Enter or centre ends the move with true and back ends it with false. Back is
                    // consumed, so it does not close the activity during a move.
                    fragment.finishCategoryMove(true);
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    fragment.finishCategoryMove(false);
                    return true;
                }
            } else {
                RecyclerView grid = fragment.movieGridView;
                // The focused child is looked up only when the grid itself has focus. Otherwise
                // both focus jumps are skipped.
                View focused = grid != null && grid.hasFocus() ? grid.getFocusedChild() : null;
                if (focused != null) {
                    int position = grid.getChildAdapterPosition(focused);
                    // In an RTL layout the first column sits on the right, so the key that leaves
                    // the grid is right instead of left.
                    int leaveKey = grid.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
                    // Example: with 4 columns, positions 0, 4 and 8 are in the first column
                    // (position % 4 == 0). There the leaving key moves focus to the category list
                    // instead of off the grid.
                    if (keyCode == leaveKey && position >= 0 && position % fragment.getColumnCount() == 0) {
                        fragment.categoryList.requestFocus();
                        return true;
                    }
                    // Positions 0 to columnCount - 1 form the top row, and up from that row moves
                    // focus to the search view.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && position >= 0 && position < fragment.getColumnCount()) {
                        fragment.searchView.requestFocus();
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
