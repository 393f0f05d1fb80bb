package com.evdenix.app.ui.movies;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.evdenix.app.R;
import com.evdenix.app.data.model.MovieCategory;

/**
 * Enter button of the password dialog of a locked movie category: with the right password kind 1
 * opens the category and kind 0 removes its lock.
 */
public final class PasswordCheckListener implements View.OnClickListener {
    public final MoviesBaseFragment fragment;
    public final EditText passwordInput;
    public final MovieCategory category;
    public final AlertDialog dialog;
    public final int kind;

    public PasswordCheckListener(MoviesBaseFragment fragment, EditText passwordInput, MovieCategory category, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
        this.category = category;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String input = passwordInput.getText().toString();
        if (input.isEmpty() || !input.equals(fragment.viewModel.repository.prefs.getLockPassword())) {
            com.bumptech.glide.d_2.z(fragment.requireContext(), fragment.getString(R.string.wrong_password));
        } else if (kind == 1) {
            fragment.selectCategory(category);
        } else {
            fragment.viewModel.lockItem(category.getCatId(), "item_group_movie_category", "item_type_lock", "item_action_false");
            category.setLocked(Boolean.FALSE);
            fragment.categoryAdapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
