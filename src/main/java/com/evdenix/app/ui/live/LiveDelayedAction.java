/*
 * Runnable whose kind picks a deferred UI step on LiveFragment: refreshing the item model, moving
 * focus into the guide, hiding the player controller, acting on a typed channel number, or hiding
 * the info overlay. Kind 4 reposts channelNumberRunnable through the fragment's handler until
 * enough ticks pass.
 */
package com.evdenix.app.ui.live;

import android.os.SystemClock;
import android.view.View;

import com.evdenix.app.R;

public final class LiveDelayedAction implements Runnable {

    public final int kind;
    public final LiveFragment fragment;

    public LiveDelayedAction(LiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fragment.itemViewModel.update();
                return;
            case 1: {
                LiveFragment fragment = this.fragment;
                // Focus goes to the guide grid when it exists, otherwise to the guide container
                // itself.
                View view = fragment.epgContainer.findViewById(R.id.programguide_grid);
                if (view != null) {
                    view.requestFocus();
                    return;
                } else {
                    fragment.epgContainer.requestFocus();
                    return;
                }
            }
            case 2:
                fragment.playerView.hideController();
                return;
            case 3:
                fragment.playerView.hideController();
                return;
            case 4: {
                // Wait a few ticks for more digits, then jump to the typed channel number.
                LiveFragment fragment = this.fragment;
                // Each run that doesn't act adds a tick and reposts channelNumberRunnable 1000 ms
                // later. The number is acted on only once the ticks exceed 3, so counting from 0
                // that is the fifth run.
                if (fragment.channelNumberTicks > 3 && !fragment.channelNumberInput.isEmpty()) {
                    // Typed numbers are 1-based, so "12" selects index 11; a typed 0 gives -1,
                    // which is out of range.
                    int index = Integer.parseInt(fragment.channelNumberInput) - 1;
                    if (index >= 0 && index < fragment.streamAdapter.getCount()) {
                        // 8 is View.GONE, and the number overlay is hidden whether or not the jump
                        // happens.
                        fragment.channelNumberView.setVisibility(8);
                        fragment.channelPosition = index;
                        fragment.playChannel(index);
                        return;
                    } else {
                        // An out-of-range number is discarded, so the next digits start a new
                        // entry.
                        fragment.channelNumberInput = "";
                        fragment.channelNumberView.setVisibility(8);
                        return;
                    }
                } else {
                    fragment.channelNumberTicks++;
                    long runAt = SystemClock.uptimeMillis() + 1000;
                    fragment.channelNumberHandler.postAtTime(fragment.channelNumberRunnable, runAt);
                    return;
                }
            }
            case 5: {
                LiveFragment fragment = this.fragment;
                fragment.infoOverlay.setVisibility(8);
                // 6 combines SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) and SYSTEM_UI_FLAG_FULLSCREEN (4),
                // hiding the system bars again.
                fragment.requireActivity().getWindow().getDecorView().setSystemUiVisibility(6);
                return;
            }
            default:
                fragment.playerView.hideController();
                return;
        }
    }
}
