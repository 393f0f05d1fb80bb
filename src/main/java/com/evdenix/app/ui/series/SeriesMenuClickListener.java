/*
 * Handles clicks on the series screen's menu buttons. Kinds 0, 1 and 2 each open the keyboard for
 * the clicked view. Any other kind opens a single-choice dialog of the fragment's sort options
 * with the current sort index preselected, and reports the choice to SeriesListObserver kind 3.
 */
package com.evdenix.app.ui.series;

import android.view.View;

import com.evdenix.app.R;
import com.evdenix.app.utils.Dialogs;

public final class SeriesMenuClickListener implements View.OnClickListener {
    public final SeriesBaseFragment fragment;
    public final int kind;

    public SeriesMenuClickListener(SeriesBaseFragment seriesBaseFragment, int kind) {
        this.kind = kind;
        this.fragment = seriesBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.showKeyboard(view);
                return;
            case 1:
                this.fragment.showKeyboard(view);
                return;
            case 2:
                this.fragment.showKeyboard(view);
                return;
            default:
                SeriesBaseFragment seriesBaseFragment = this.fragment;
                Dialogs.chooseOne(seriesBaseFragment.requireContext(), seriesBaseFragment.getString(R.string.sort_by), seriesBaseFragment.sortOptions, seriesBaseFragment.sortIndex, new SeriesListObserver(seriesBaseFragment, 3));
                return;
        }
    }
}
