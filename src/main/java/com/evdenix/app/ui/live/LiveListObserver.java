/*
 * Observer for LiveFragment's list data. Kind 0 receives stream lists and any other kind receives
 * category lists, and each refreshes its adapter and restores selection and focus. Kind 0 also
 * shows or hides the guide button and replays the saved last channel once. The same class also
 * records whether the player controller is visible.
 */
package com.evdenix.app.ui.live;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.media3.ui.PlayerView;

import com.evdenix.app.R;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.LiveStream;

import java.util.List;

import adapter.CategoryAdapter;

public final class LiveListObserver implements Observer<Object>, PlayerView.ControllerVisibilityListener {
    public final int kind;

    public final LiveFragment fragment;

    public LiveListObserver(LiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        switch (kind) {
            case 0: {
                CategoryAdapter adapter = fragment.streamAdapter;
                // A null stream list keeps the old items but still runs the focus and button logic
                // below.
                if (list != null) {
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                }
                // A non-empty list moves focus to the first stream. Otherwise focus returns to the
                // category list at the current category, if that list is visible.
                if (list != null && !list.isEmpty()) {
                    fragment.streamListView.requestFocus();
                    fragment.streamListView.setSelection(0);
                    fragment.streamListView.setSelectionAfterHeaderView();
                } else if (fragment.isCategoryListVisible()) {
                    fragment.categoryListView.requestFocus();
                    fragment.categoryListView.setSelection(fragment.categoryPosition);
                }
                // Moving left from the stream list always leads to the category list.
                fragment.streamListView.setNextFocusLeftId(R.id.category_list);
                if (fragment.epgButton != null) {
                    // The guide is only offered when a stream has an EPG channel id.
                    boolean hasEpg = false;
                    if (list != null) {
                        for (Object item : list) {
                            String epgChannelId = ((LiveStream) item).epgChannelId;
                            if (epgChannelId != null && !epgChannelId.isEmpty()) {
                                hasEpg = true;
                                break;
                            }
                        }
                    }
                    fragment.epgButton.setVisibility(hasEpg ? View.VISIBLE : View.GONE);
                }
                // A one-shot restore: a saved position past the end falls back to 0, so saved 40
                // with 25 streams plays channel 0. The flag is then cleared, so later list updates
                // don't replay it.
                if (fragment.restoreLastChannel) {
                    fragment.channelPosition = fragment.itemViewModel.repository.prefs.getLastChannelPosition();
                    if (fragment.channelPosition >= fragment.streamAdapter.getCount()) {
                        fragment.channelPosition = 0;
                    }
                    fragment.playChannel(fragment.channelPosition);
                    fragment.restoreLastChannel = false;
                }
                break;
            }

            default: {
                CategoryAdapter adapter = fragment.categoryAdapter;
                // Unlike kind 0, a null category list is passed to the adapter as it is.
                adapter.items = list;
                adapter.notifyDataSetChanged();
                // A pending category id is matched by id; when found, it becomes the selection and
                // is cleared. If no id matches, it stays pending for the next update, and this
                // update selects nothing.
                if (fragment.restoreCategoryId != null && list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (((LiveCategory) list.get(i)).getId().equals(fragment.restoreCategoryId)) {
                            fragment.categoryPosition = i;
                            fragment.categoryListView.setSelection(i);
                            fragment.restoreCategoryId = null;
                            return;
                        }
                    }
                    return;
                }
                int position = fragment.categoryPosition;
                // Otherwise the saved position is reselected only when it falls inside the new
                // list.
                if (position >= 0 && list != null && position < list.size()) {
                    fragment.categoryListView.setSelection(fragment.categoryPosition);
                }
                break;
            }
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // 0 is View.VISIBLE, so any other state counts as hidden.
        fragment.controllerVisible = visibility == 0;
    }

}
