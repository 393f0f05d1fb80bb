/*
 * Handles the buttons of the content filter dialog. Kind 0 builds and shows the dialog with its
 * checkboxes preset from the fragment's showMovies and showSeries flags, and any other kind
 * dismisses it. The dialog is stored in the fragment's filterDialog field so that the cancel
 * listener created here with kind 1 can later dismiss that same instance. The apply button is
 * handed to a ClickDispatcher along with both checkboxes.
 */
package app.ui2;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.detail.ClickDispatcher;

import com.evdenix.app.R;

public final class FilterDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ContinueWatchingFragment fragment;

    public FilterDialogClickListener(ContinueWatchingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ContinueWatchingFragment owner = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireActivity());
                View dialogView = owner.getLayoutInflater().inflate(R.layout.dialog_filter, null);
                CompoundButton moviesBox = (CheckBox) dialogView.findViewById(R.id.checkbox_movies);
                CompoundButton seriesBox = (CheckBox) dialogView.findViewById(R.id.checkbox_series);
                View applyButton = (Button) dialogView.findViewById(R.id.apply_button);
                View cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);
                moviesBox.setChecked(owner.showMovies);
                seriesBox.setChecked(owner.showSeries);
                builder.setView(dialogView);
                owner.filterDialog = builder.create();
                if (owner.filterDialog.getWindow() != null) {
                    // A transparent window background replaces the window's own, so only what the
                    // inflated layout draws is seen.
                    owner.filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }

                owner.filterDialog.show();
                cancelButton.setOnClickListener(new FilterDialogClickListener(owner, 1));
                applyButton.setOnClickListener(new ClickDispatcher(owner, moviesBox, seriesBox, 6));
                return;
            }
            default:
                // Depends on kind 0 having run first, since filterDialog is only assigned there.
                this.fragment.filterDialog.dismiss();
                return;
        }
    }
}
