/*
 * Handles taps in LiveFragment's lists. Kind 0 is the channel list and plays the tapped channel.
 * Any other kind is the category list and opens the tapped category, asking for a password first
 * when the category is locked.
 */
package com.evdenix.app.ui.live;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.evdenix.app.R;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.ui.home.DialogDismissListener;

public final class LiveItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;

    public final LiveFragment fragment;

    public LiveItemClickListener(LiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0: {
                fragment.channelPosition = position;
                int openedPosition = fragment.openedCategoryPosition;
                // -1 means no category was opened from the list. Otherwise the opened category
                // becomes the current one, so categoryPosition follows the channel actually
                // played.
                if (openedPosition != -1) {
                    fragment.categoryPosition = openedPosition;
                }
                fragment.playChannel(position);
                break;
            }

            default: {
                LiveCategory category = fragment.categoryAdapter.getCategory(position);
                if (!category.getLocked()) {
                    fragment.loadCategory(category.getId());
                    // Recorded after loading, so a later channel tap can commit this position.
                    fragment.openedCategoryPosition = position;
                } else {
                    // Locked categories ask for the password first.
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
                    EditText passwordInput = (EditText) dialogView.findViewById(R.id.password);
                    // The keyboard isn't shown on focus; a tap on the field goes through
                    // LiveViewClickListener kind 1 to showInputPopup instead.
                    passwordInput.setShowSoftInputOnFocus(false);
                    passwordInput.setOnClickListener(new LiveViewClickListener(fragment, 1));
                    View enterButton = (Button) dialogView.findViewById(R.id.enter_password);
                    View cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    // The window background is made transparent, and soft input mode 3 keeps the
                    // keyboard hidden.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().setSoftInputMode(3);
                    dialog.show();
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                    // Listeners are attached after show, and the password check is left to
                    // PasswordCheckListener, which gets the field, the category and the dialog.
                    enterButton.setOnClickListener(new com.evdenix.app.ui.movies.PasswordCheckListener(fragment, passwordInput, category, dialog, 3));
                }
                break;
            }
        }
    }

}
