/*
 * Handles a tap in the category list of either the movie screen (kind 0) or the series screen (any
 * other kind), casting the owner fragment to match. A tap on a locked category opens a password
 * dialog and leaves the choice to the dialog's enter button. Any other tap records the position
 * and category on the fragment and asks it to load that category. Either way it then hooks the
 * fragment to the view model's live list, so results reach the screen.
 */
package com.evdenix.app.ui.movies;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.evdenix.app.R;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.ui.series.PasswordConfirmListener;
import com.evdenix.app.ui.series.SeriesBaseFragment;
import com.evdenix.app.ui.series.SeriesMenuClickListener;
import com.evdenix.app.ui.series.SeriesListObserver;

import androidx.fragment.app.Fragment;

/**
 * The owner must be a MoviesBaseFragment when kind is 0 and a SeriesBaseFragment otherwise, or the
 * cast in onItemClick throws ClassCastException.
 */
public final class CategoryClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment owner;

    public CategoryClickListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
        case 0: {
            MoviesBaseFragment moviesBaseFragment = (MoviesBaseFragment)this.owner;
            MovieCategory category = moviesBaseFragment.categoryAdapter.getMovieCategory(position);
            // locked categories ask for the password first
            if (!MoviesBaseFragment.isPseudoCategory(category) && moviesBaseFragment.viewModel.isItemLocked(category.getCatId(), "item_group_movie_category")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(moviesBaseFragment.requireContext());
                View dialogView = moviesBaseFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                EditText editText = (EditText)dialogView.findViewById(R.id.password);
                // The keyboard does not open when the field gains focus; it opens only on a click,
                // through MoviesClickListener kind 0, which calls showKeyboard.
                editText.setShowSoftInputOnFocus(false);
                editText.setOnClickListener(new MoviesClickListener(moviesBaseFragment, 0));
                Button enterButton = (Button)dialogView.findViewById(R.id.enter_password);
                Button cancelButton = (Button)dialogView.findViewById(R.id.cancel_button);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows. getWindow is usable here because create has already run.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the keyboard closed as the
                // dialog opens.
                dialog.getWindow().setSoftInputMode(3);
                dialog.show();
                cancelButton.setOnClickListener(new com.evdenix.app.ui.home.DialogDismissListener(dialog, 8));
                // The enter listener receives the field, the category and the dialog. On this
                // branch this method does not select the category itself.
                enterButton.setOnClickListener(new PasswordCheckListener(moviesBaseFragment, editText, category, dialog, 1));
            } else {
                // The position is stored before the load so it is already in place when the
                // category observer restores the list selection.
                moviesBaseFragment.selectedCategoryPosition = position;
                // selectedCategory is assigned inline before the load because the items observer,
                // MoviesCallback kind 1, reads its name when results arrive.
                moviesBaseFragment.selectCategory(moviesBaseFragment.selectedCategory = category);
            }
            // One observer serves the view's lifetime; a tap adds one only when there is none yet.
            if (!moviesBaseFragment.viewModel.items.hasObservers()) {
                // The observer is bound to the view lifecycle owner, so LiveData drops it when the
                // view is destroyed, and a later tap registers a fresh one.
                moviesBaseFragment.viewModel.items.observe(moviesBaseFragment.getViewLifecycleOwner(), new MoviesCallback(moviesBaseFragment, 1));
            }
            return;
        }
        default: {
            // Any kind other than 0 takes this series path. It mirrors the movie path with the
            // series lock group, the series listener kinds and the series live data.
            SeriesBaseFragment seriesBaseFragment = (SeriesBaseFragment)this.owner;
            SeriesCategory category = seriesBaseFragment.categoryAdapter.getSeriesCategory(position);
            if (!SeriesBaseFragment.isSpecialCategory(category) && seriesBaseFragment.viewModel.isItemLocked(category.getCatId(), "item_group_series_category")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(seriesBaseFragment.requireContext());
                View dialogView = seriesBaseFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                EditText editText = (EditText)dialogView.findViewById(R.id.password);
                editText.setShowSoftInputOnFocus(false);
                editText.setOnClickListener(new SeriesMenuClickListener(seriesBaseFragment, 1));
                Button enterButton = (Button)dialogView.findViewById(R.id.enter_password);
                Button cancelButton = (Button)dialogView.findViewById(R.id.cancel_button);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setSoftInputMode(3);
                dialog.show();
                cancelButton.setOnClickListener(new com.evdenix.app.ui.home.DialogDismissListener(dialog, 12));
                enterButton.setOnClickListener(new PasswordConfirmListener(seriesBaseFragment, editText, category, dialog, 1));
            } else {
                seriesBaseFragment.selectedCategoryPosition = position;
                seriesBaseFragment.selectCategory(seriesBaseFragment.selectedCategory = category);
            }
            // Same observer registration for series, again only when there is none yet.
            if (!seriesBaseFragment.viewModel.categoriesLiveData.hasObservers()) {
                seriesBaseFragment.viewModel.categoriesLiveData.observe(seriesBaseFragment.getViewLifecycleOwner(), new SeriesListObserver(seriesBaseFragment, 0));
            }
            return;
        }
        }
    }
}
