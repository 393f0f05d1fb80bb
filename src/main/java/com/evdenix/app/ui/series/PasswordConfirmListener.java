/*
 * Handles clicks on the confirm button of a password dialog tied to one series category. Both
 * kinds read the typed text and compare it with the lock password kept in preferences, and a blank
 * or mismatched entry shows a wrong-password toast. On a match, kind 0 unlocks the category: it
 * stores the unlock through the view model unless the id is -1 or -2, then flags the category
 * unlocked and redraws the adapter. On a match, any other kind selects the category and loads its
 * series. The dialog is dismissed whether or not the password matched.
 */
package com.evdenix.app.ui.series;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.evdenix.app.R;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.utils.Toasts;

import java.util.List;

import adapter.CategoryAdapter;
import app.ui.ItemLockViewModel;

public final class PasswordConfirmListener implements View.OnClickListener {
    public final SeriesCategory category;
    public final AlertDialog dialog;
    public final SeriesBaseFragment fragment;
    public final int kind;
    public final EditText passwordInput;

    public PasswordConfirmListener(SeriesBaseFragment seriesBaseFragment, EditText editText, SeriesCategory seriesCategory, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.fragment = seriesBaseFragment;
        this.passwordInput = editText;
        this.category = seriesCategory;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String input = this.passwordInput.getText().toString();
                SeriesBaseFragment seriesBaseFragment = this.fragment;
                String cachedAdminPassword = seriesBaseFragment.viewModel.repository.prefs.getLockPassword();
                // A blank entry is rejected even when the stored password is blank, and equals
                // returns false when the stored password is null.
                if (input.isEmpty() || !input.equals(cachedAdminPassword)) {
                    Toasts.show(seriesBaseFragment.requireContext(), seriesBaseFragment.getString(R.string.wrong_password, ""));
                } else {
                    ItemLockViewModel viewModel = seriesBaseFragment.viewModel;
                    String catId = this.category.getCatId();
                    // Ids -1 and -2 get no stored lock status, but they are still flagged unlocked
                    // in the adapter below.
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        viewModel.setItemLockStatus(catId, "item_group_series_category", "item_type_lock", "item_action_false");
                    }
                    CategoryAdapter categoryAdapter = seriesBaseFragment.categoryAdapter;
                    SeriesCategory seriesCategory = this.category;
                    List items = categoryAdapter.items;
                    // The flag is set on the dialog's own category object and the adapter redrawn,
                    // but only when the adapter currently holds items.
                    if (items != null && !items.isEmpty()) {
                        seriesCategory.setLocked(Boolean.FALSE);
                        categoryAdapter.notifyDataSetChanged();
                    }
                }
                this.dialog.dismiss();
                return;
            default:
                String input2 = this.passwordInput.getText().toString();
                SeriesBaseFragment seriesBaseFragment2 = this.fragment;
                String cachedAdminPassword2 = seriesBaseFragment2.viewModel.repository.prefs.getLockPassword();
                if (input2.isEmpty() || !input2.equals(cachedAdminPassword2)) {
                    Toasts.show(seriesBaseFragment2.requireContext(), seriesBaseFragment2.getString(R.string.wrong_password, ""));
                } else {
                    // indexOf gives -1 when this category object is not among the adapter's items,
                    // and that -1 is then stored as the selected position.
                    seriesBaseFragment2.selectedCategoryPosition = seriesBaseFragment2.categoryAdapter.getItems().indexOf(this.category);
                    seriesBaseFragment2.selectedCategory = this.category;
                    seriesBaseFragment2.viewModel.loadSeries(this.category.getCatId());
                }
                this.dialog.dismiss();
                return;
        }
    }
}
