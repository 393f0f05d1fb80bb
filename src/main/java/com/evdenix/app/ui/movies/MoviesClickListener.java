/*
 * Click handler for MoviesBaseFragment, with kind choosing the action. Kind 2 opens the sort
 * chooser at the current sortIndex, with a MoviesCallback to receive the choice. Every other kind
 * asks the fragment to show the keyboard for the clicked view, as the password and search fields
 * use it.
 */
package com.evdenix.app.ui.movies;

import android.view.View;

import com.evdenix.app.R;
import com.evdenix.app.utils.Dialogs;

public final class MoviesClickListener implements View.OnClickListener {
    public final int kind;
    public final MoviesBaseFragment fragment;

    public MoviesClickListener(MoviesBaseFragment moviesBaseFragment, int kind) {
        this.kind = kind;
        this.fragment = moviesBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0: {
            this.fragment.showKeyboard(view);
            return;
        }
        case 1: {
            this.fragment.showKeyboard(view);
            return;
        }
        case 2: {
            Dialogs.chooseOne(this.fragment.requireContext(), this.fragment.getString(R.string.sort_by), this.fragment.sortOptions, this.fragment.sortIndex, new MoviesCallback(this.fragment, 0));
            return;
        }
        default: {
            this.fragment.showKeyboard(view);
            return;
        }
        }
    }
}
