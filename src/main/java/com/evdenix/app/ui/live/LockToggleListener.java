/*
 * Handles the lock button of the category options dialog for the live, movies and series screens.
 * Fragment and category are held as Object and cast by kind. An unlocked category is passed to
 * ClickDispatcher. A locked one replaces the options dialog with a password dialog, whose enter
 * and cancel buttons are wired to that screen's own listeners.
 */
package com.evdenix.app.ui.live;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.detail.ClickDispatcher;

import com.evdenix.app.R;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.ui.home.DialogDismissListener;
import com.evdenix.app.ui.movies.MoviesBaseFragment;
import com.evdenix.app.ui.movies.MoviesClickListener;
import com.evdenix.app.ui.movies.PasswordCheckListener;
import com.evdenix.app.ui.series.PasswordConfirmListener;
import com.evdenix.app.ui.series.SeriesBaseFragment;
import com.evdenix.app.ui.series.SeriesMenuClickListener;

/**
 * Lock button of the category options dialog (kind 0 live, 1 movies, 2 series): an unlocked
 * category is locked at once, a locked one asks for the password before it is unlocked.
 */
public final class LockToggleListener implements View.OnClickListener {
    public final Object fragment;
    public final AlertDialog dialog;
    /**
     * The lock state captured when the dialog was built; a click acts on this value without
     * looking it up again.
     */
    public final boolean locked;
    public final Object category;
    /**
     * 0 live, 1 movies, 2 series; any other value takes the live branch and its casts.
     */
    public final int kind;

    public LockToggleListener(Object fragment, AlertDialog dialog, boolean locked, Object category, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.locked = locked;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!locked) {
            // ClickDispatcher kinds 2, 3 and 4 add the lock for live, movies and series.
            new ClickDispatcher(fragment, dialog, category, kind + 2).onClick(view);
            return;
        }
        // The options dialog closes before the password dialog opens, so the two are not stacked.
        dialog.dismiss();
        Fragment host = (Fragment) fragment;
        View dialogView = host.getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText input = (EditText) dialogView.findViewById(R.id.password);
        // Focus alone does not raise the keyboard; each kind sets its own click listener on the
        // field instead.
        input.setShowSoftInputOnFocus(false);
        Button enterButton = (Button) dialogView.findViewById(R.id.enter_password);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);
        AlertDialog passwordDialog = new AlertDialog.Builder(host.requireContext()).setView(dialogView).create();
        // A transparent window background, so only the inflated layout shows.
        passwordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        passwordDialog.getWindow().setSoftInputMode(3);
        // The listeners are attached after show; this works because clicks arrive later on the
        // main thread.
        passwordDialog.show();
        switch (kind) {
            case 1: {
                MoviesBaseFragment movies = (MoviesBaseFragment) fragment;
                input.setOnClickListener(new MoviesClickListener(movies, 0));
                cancelButton.setOnClickListener(new DialogDismissListener(passwordDialog, 8));
                enterButton.setOnClickListener(new PasswordCheckListener(movies, input, category, passwordDialog, 0));
                return;
            }
            case 2: {
                SeriesBaseFragment series = (SeriesBaseFragment) fragment;
                input.setOnClickListener(new SeriesMenuClickListener(series, 1));
                cancelButton.setOnClickListener(new DialogDismissListener(passwordDialog, 12));
                enterButton.setOnClickListener(new PasswordConfirmListener(series, input, (SeriesCategory) category, passwordDialog, 0));
                return;
            }
            // Kind 0 and any unknown kind: the fragment must be a LiveFragment, or the cast fails.
            default: {
                input.setOnClickListener(new LiveViewClickListener((LiveFragment) fragment, 1));
                cancelButton.setOnClickListener(new DialogDismissListener(passwordDialog, 3));
                enterButton.setOnClickListener(new PasswordCheckListener(fragment, input, category, passwordDialog, 2));
            }
        }
    }
}
