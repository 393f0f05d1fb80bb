/*
 * Click handler for LiveFragment views. Kinds 0 to 2 open the input popup, with kind 0 first
 * allowing the soft keyboard, and any other kind toggles the EPG guide panel. Opening the guide
 * attaches the fragment's single EpgGuideFragment to the guide container and then moves focus into
 * it.
 */
package com.evdenix.app.ui.live;

import android.view.View;

import com.evdenix.app.R;

import java.util.HashMap;

import n1.e0_2;

public final class LiveViewClickListener implements View.OnClickListener {
    public final int kind;

    public final LiveFragment fragment;

    public LiveViewClickListener(LiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LiveFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.inputField.setShowSoftInputOnFocus(true);
                fragment.showInputPopup(view);
                return;

            case 1:
            case 2:
                fragment.showInputPopup(view);
                return;

            default:
                View guideContainer = fragment.epgContainer;
                if (guideContainer != null) {
                    // A visible guide is hidden, and a hidden one is opened.
                    if (guideContainer.getVisibility() == View.VISIBLE) {
                        fragment.hideEpgGuide();
                    } else if (fragment.epgContainer != null) {
                        HashMap lockedChannels = fragment.itemViewModel.lockedChannels;
                        // The guide opens only when itemViewModel.lockedChannels has entries; a
                        // null or empty map shows the epg_loading toast instead.
                        if (lockedChannels != null && !lockedChannels.isEmpty()) {
                            // The current category id is passed on only when categoryPosition is
                            // inside the adapter's range.
                            if (fragment.categoryAdapter != null && fragment.categoryPosition >= 0 && fragment.categoryPosition < fragment.categoryAdapter.getCount()) {
                                fragment.itemViewModel.selectedCategoryId = fragment.categoryAdapter.getCategory(fragment.categoryPosition).getId();
                            }
                            fragment.epgContainer.setVisibility(View.VISIBLE);
                            fragment.playerView.hideController();
                            // Created once and reused on later openings.
                            if (fragment.epgGuideFragment == null) {
                                fragment.epgGuideFragment = new EpgGuideFragment();
                            }
                            e0_2 fragmentManager = new e0_2(fragment.getChildFragmentManager());
                            n1.a_2 backStackRecord = new n1.a_2(fragmentManager);
                            backStackRecord.h(R.id.epg_guide_container, fragment.epgGuideFragment);
                            // Throws if g is set on this record, instead of handing the record to
                            // p.y.
                            if (backStackRecord.g) {
                                throw new IllegalStateException("This transaction is already being added to the back stack");
                            }
                            backStackRecord.p.y(backStackRecord, false);
                            // Posted so the focus change runs after this click handling; if the
                            // grid isn't there yet, the container takes focus.
                            fragment.epgContainer.post(new LiveDelayedAction(fragment, 1));
                            return;
                        }
                        fragment.showToast(fragment.getString(R.string.epg_loading));
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
