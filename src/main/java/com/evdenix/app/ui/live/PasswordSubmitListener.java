package com.evdenix.app.ui.live;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.evdenix.app.R;
import com.evdenix.app.data.model.LiveCategory;

/**
 * Enter button of the password dialog of a locked live category: the right password opens the
 * category and records it as the opened one.
 */
public final class PasswordSubmitListener implements View.OnClickListener {
    public final LiveFragment fragment;
    public final EditText passwordInput;
    public final int position;
    public final LiveCategory category;
    public final AlertDialog dialog;

    public PasswordSubmitListener(LiveFragment fragment, EditText passwordInput, int position, LiveCategory category, AlertDialog dialog) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
        this.position = position;
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String input = passwordInput.getText().toString();
        if (input.isEmpty() || !input.equals(fragment.itemViewModel.repository.prefs.getLockPassword())) {
            fragment.showToast(fragment.getString(R.string.wrong_password));
        } else {
            fragment.loadCategory(category.getId());
            fragment.openedCategoryPosition = position;
        }
        dialog.dismiss();
    }
}
