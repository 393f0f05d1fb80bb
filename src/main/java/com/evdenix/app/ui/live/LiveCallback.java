/*
 * A single Rx callback class whose kind picks how it reacts to a result for LiveViewModel. Stream
 * lists go into liveStreams and category lists into liveCategories. A Boolean result chooses
 * between a background LiveViewModelTask and a fetch. Most branches end by clearing the loading
 * flag, and as an Action, run forwards completion to onTaskComplete.
 */
package com.evdenix.app.ui.live;

import com.evdenix.app.R;
import com.evdenix.app.data.model.LiveStreamHistory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class LiveCallback implements Action, Consumer {
    /**
     * Selects the branch in accept; any value outside 1 to 10 only clears loading.
     */
    public final int kind;
    public final LiveViewModel viewModel;

    public LiveCallback(LiveViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 1: {
                List streams = (List) obj;
                // A null list leaves liveStreams untouched, and kinds 1 and 3 leave the loading
                // flag as it is.
                if (streams != null) {
                    viewModel.liveStreams.setValue(streams);
                }
                return;
            }
            case 2: {
                List histories = (List) obj;
                if (histories != null) {
                    ArrayList streams = new ArrayList<>();
                    // History entries are converted one by one, keeping their order.
                    for (LiveStreamHistory history : (List<LiveStreamHistory>) histories) {
                        streams.add(history.toLiveStream());
                    }
                    viewModel.liveStreams.setValue(streams);
                }
                return;
            }
            case 3: {
                List streams = (List) obj;
                if (streams != null) {
                    viewModel.liveStreams.setValue(streams);
                }
                return;
            }
            case 4: {
                List streams = (List) obj;
                if (streams != null) {
                    viewModel.liveStreams.setValue(streams);
                }
                viewModel.setLoading(false);
                return;
            }
            case 5:
                viewModel.setLoading(false);
                return;
            case 6:
                // Unboxes the result: true shows loading and starts LiveViewModelTask kind 2 on a
                // new thread, while false falls back to fetchLiveStreams.
                if ((Boolean) obj) {
                    viewModel.setLoading(true);
                    new Thread(new LiveViewModelTask(viewModel, 2)).start();
                } else {
                    viewModel.fetchLiveStreams();
                }
                return;
            case 7:
                viewModel.setLoading(false);
                return;
            case 8:
                // Follows the same pattern as kind 6, with LiveViewModelTask kind 1 and
                // fetchStartCategory.
                if ((Boolean) obj) {
                    viewModel.setLoading(true);
                    new Thread(new LiveViewModelTask(viewModel, 1)).start();
                } else {
                    viewModel.fetchStartCategory();
                }
                return;
            case 9:
                viewModel.setLoading(false);
                return;
            case 10: {
                List categories = (List) obj;
                // A null or empty category list changes nothing but still clears loading below.
                if (categories != null && !categories.isEmpty()) {
                    viewModel.liveCategories.setValue(categories);
                    // Open the start category in the fragment that is currently shown, if the
                    // activity is still referenced.
                    LiveActivity liveActivity = (LiveActivity) viewModel.activityRef.get();
                    LiveFragment fragment = liveActivity == null ? null : (LiveFragment) liveActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment != null) {
                        int position;
                        // The preference picks the third category (index 2) or the first. The
                        // count check means a list with only two categories loads nothing when the
                        // third is wanted.
                        if (fragment.itemViewModel.repository.prefs.startAtThirdCategory()) {
                            position = 2;
                        } else {
                            position = 0;
                        }
                        if (position < fragment.categoryAdapter.getCount()) {
                            fragment.categoryPosition = position;
                            fragment.loadCategory(fragment.categoryAdapter.getCategory(position).getId());
                        }
                    }
                }
                viewModel.setLoading(false);
                return;
            }
            default:
                viewModel.setLoading(false);
                return;
        }
    }

    @Override
    public void run() {
        // Completion of an Action-based call goes to onTaskComplete whatever the kind.
        viewModel.onTaskComplete();
    }
}
