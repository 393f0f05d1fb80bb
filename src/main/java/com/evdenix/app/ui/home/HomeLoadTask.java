/*
 * Runnable that performs one home-screen load chosen by task_id: 0 loads the latest movies, 1 the
 * latest series, and any other value runs the repository's refresh steps before reloading every
 * row.
 */
package com.evdenix.app.ui.home;

import app.repository.ContentRepository;

public final class HomeLoadTask implements Runnable
{
    public final int task_id;
    public final HomeViewModel viewModel;

    public HomeLoadTask(HomeViewModel viewModel, int task_id) {
        this.task_id = task_id;
        this.viewModel = viewModel;
    }

    @Override
    public final void run()
    {
        switch (task_id)
        {
            case 0:
            {
                viewModel.loadLastAddedMoviesNative(ContentRepository.buildRequest("get_vod_latest"));
                break;
            }
            case 1:
            {
                viewModel.loadLastUpdatedSeriesNative(ContentRepository.buildRequest("get_series_latest"));
                break;
            }
            // Any id other than 0 or 1, including negative values, takes this branch; the three
            // repository calls all run before loadAllRows.
            default:
            {
                ContentRepository repo = viewModel.repository;
                repo.prepareRefresh();
                repo.resetCache();
                repo.markStale("all", "forced_refresh");
                viewModel.loadAllRows();
                break;
            }
        }
    }
}
