/*
 * Handles a long press in the category list for movies (kind 0) or series (any other kind) by
 * opening an options dialog for real categories. The lock button's label shows whether the
 * category is currently locked in its item group. The lock, move and cancel buttons pass the
 * dialog, the lock state or the list position to listeners from other packages. Pseudo categories
 * get no dialog, but the press is still consumed.
 */
package com.evdenix.app.ui.movies;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.evdenix.app.R;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.ui.live.LockToggleListener;
import com.evdenix.app.ui.live.MoveCategoryListener;
import com.evdenix.app.ui.series.SeriesBaseFragment;

import androidx.fragment.app.Fragment;

public final class CategoryLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int kind;
    public final Fragment owner;

    public CategoryLongClickListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
        case 0: {
            MoviesBaseFragment moviesBaseFragment = (MoviesBaseFragment)this.owner;
            MovieCategory category = moviesBaseFragment.categoryAdapter.getMovieCategory(position);
            // Favorites and continue watching can't be locked or moved, so no dialog opens for
            // them.
            if (!MoviesBaseFragment.isPseudoCategory(category)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(moviesBaseFragment.requireContext());
                View dialogView = moviesBaseFragment.requireActivity().getLayoutInflater().inflate(R.layout.category_options_dialog, null);
                Button lockButton = (Button)dialogView.findViewById(R.id.button_lock);
                Button moveButton = (Button)dialogView.findViewById(R.id.button_move);
                Button cancelButton = (Button)dialogView.findViewById(R.id.button_cancel);
                // The lock state is read once here. The same value picks the button label and is
                // passed to LockToggleListener, so both reflect the moment the dialog opened.
                boolean locked = moviesBaseFragment.viewModel.isItemLocked(category.getCatId(), "item_group_movie_category");
                lockButton.setText(moviesBaseFragment.getString(locked ? R.string.remove_lock : R.string.add_lock));
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                lockButton.setOnClickListener(new LockToggleListener(moviesBaseFragment, dialog, locked, category, 1));
                // The move listener gets the row's position in the adapter rather than the
                // category itself.
                moveButton.setOnClickListener(new MoveCategoryListener(moviesBaseFragment, dialog, position, 1));
                cancelButton.setOnClickListener(new com.evdenix.app.ui.home.DialogDismissListener(dialog, 9));
            }
            // Returning true, even when no dialog opened, marks the long press as handled, so the
            // list doesn't also fire a normal item click.
            return true;
        }
        default: {
            SeriesBaseFragment seriesBaseFragment = (SeriesBaseFragment)this.owner;
            SeriesCategory category = seriesBaseFragment.categoryAdapter.getSeriesCategory(position);
            // The series branch repeats the movie steps with the series lock group and listener
            // kind 2.
            if (!SeriesBaseFragment.isSpecialCategory(category)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(seriesBaseFragment.requireContext());
                View dialogView = seriesBaseFragment.requireActivity().getLayoutInflater().inflate(R.layout.category_options_dialog, null);
                Button lockButton = (Button)dialogView.findViewById(R.id.button_lock);
                Button moveButton = (Button)dialogView.findViewById(R.id.button_move);
                Button cancelButton = (Button)dialogView.findViewById(R.id.button_cancel);
                boolean locked = seriesBaseFragment.viewModel.isItemLocked(category.getCatId(), "item_group_series_category");
                lockButton.setText(seriesBaseFragment.getString(locked ? R.string.remove_lock : R.string.add_lock));
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                // The lock state passed here is the same snapshot used for the label.
                lockButton.setOnClickListener(new LockToggleListener(seriesBaseFragment, dialog, locked, category, 2));
                moveButton.setOnClickListener(new MoveCategoryListener(seriesBaseFragment, dialog, position, 2));
                cancelButton.setOnClickListener(new com.evdenix.app.ui.home.DialogDismissListener(dialog, 13));
            }
            return true;
        }
        }
    }
}
