/*
 * A Runnable that LiveViewModel hands to a new Thread, which keeps the native loaders and the
 * guide work off the main thread. The kind picks the call: 1 and 2 run a native loader with the
 * query NativeConfig builds, and any other value loads the guide.
 */
package com.evdenix.app.ui.live;

import com.evdenix.app.utils.NativeConfig;

/**
 * Background work of the live screen: kind 1 fetches the categories, 2 the channels, 3 loads the
 * programme guide.
 */
public final class LiveViewModelTask implements Runnable {
    public final LiveViewModel viewModel;
    public final int kind;

    public LiveViewModelTask(LiveViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                viewModel.loadLiveCategoriesData(NativeConfig.getInstance().nativeBuildXtreamQuery("get_live_categories"));
                return;
            case 2:
                viewModel.loadLiveStreamsData(NativeConfig.getInstance().nativeBuildXtreamQuery("get_live_streams"));
                return;
            default:
                viewModel.loadEpg();
        }
    }
}
