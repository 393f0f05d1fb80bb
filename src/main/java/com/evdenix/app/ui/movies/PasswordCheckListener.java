/*
 * Handles the enter button of the password dialog. The stored fragment and category are cast
 * according to kind: kinds below 2 expect a MoviesBaseFragment and a MovieCategory, and the other
 * kinds expect a LiveFragment and a LiveCategory. The typed password is compared with the lock
 * password from the view model's prefs before any action runs, and the dialog is closed on every
 * path.
 */
package com.evdenix.app.ui.movies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evdenix.app.R;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.ui.live.LiveFragment;
import com.evdenix.app.utils.Toasts;

import app.ui.ItemLockViewModel;

/**
 * Enter button of the password dialog of a locked category. With the right password kind 1 opens
 * a movie category and kind 3 a live one (recorded as the opened one); kinds 0 and 2 remove the
 * lock of a movie or live category. A wrong password shows a toast.
 */
public final class PasswordCheckListener implements View.OnClickListener {
    public final Object fragment;
    public final EditText passwordInput;
    public final Object category;
    public final AlertDialog dialog;
    public final int kind;

    public PasswordCheckListener(Object fragment, EditText passwordInput, Object category, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
        this.category = category;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Fragment host = (Fragment) fragment;
        // A fragment that does not match its kind throws a ClassCastException here.
        ItemLockViewModel viewModel = kind < 2 ? ((MoviesBaseFragment) fragment).viewModel : ((LiveFragment) fragment).itemViewModel;
        String input = passwordInput.getText().toString();
        // Empty input is rejected before the comparison, whatever password is stored.
        if (input.isEmpty() || !input.equals(viewModel.repository.prefs.getLockPassword())) {
            Toasts.show(host.requireContext(), host.getString(R.string.wrong_password));
        } else if (kind == 1) {
            MoviesBaseFragment movies = (MoviesBaseFragment) fragment;
            // indexOf gives -1 when the category is not in the adapter's list.
            movies.selectedCategoryPosition = movies.categoryAdapter.getItems().indexOf(category);
            // selectedCategory is assigned before selectCategory runs, so the call already sees
            // the new selection.
            movies.selectCategory(movies.selectedCategory = (MovieCategory) category);
        } else if (kind == 3) {
            LiveFragment live = (LiveFragment) fragment;
            live.loadCategory(((LiveCategory) category).getId());
            // The position is recorded after the category load has been started.
            live.openedCategoryPosition = live.categoryAdapter.getItems().indexOf(category);
        } else if (kind == 0) {
            MovieCategory movieCategory = (MovieCategory) category;
            // The lock is removed through the view model with the false action. Clearing the flag
            // on the object makes the adapter redraw the row without the lock.
            viewModel.lockItem(movieCategory.getCatId(), "item_group_movie_category", "item_type_lock", "item_action_false");
            movieCategory.setLocked(Boolean.FALSE);
            ((MoviesBaseFragment) fragment).categoryAdapter.notifyDataSetChanged();
        } else {
            LiveCategory liveCategory = (LiveCategory) category;
            viewModel.lockItem(liveCategory.getId(), "item_group_live_category", "item_type_lock", "item_action_false");
            liveCategory.setLocked(Boolean.FALSE);
            ((LiveFragment) fragment).categoryAdapter.notifyDataSetChanged();
        }
        // The dismiss runs after a wrong-password toast too, so a second try needs a new dialog.
        dialog.dismiss();
    }
}
