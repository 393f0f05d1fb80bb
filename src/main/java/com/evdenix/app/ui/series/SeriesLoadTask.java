/*
 * Fetches from ContentRepository on whatever thread runs it and passes the result to the view
 * model. Kind 0 fetches "get_series_categories" into loadSeriesCategoriesData; any other kind
 * fetches "get_series" into loadSeriesData. SeriesViewModelCallback case 1 starts kind 0 on a new
 * thread.
 */
package com.evdenix.app.ui.series;

import app.repository.ContentRepository;

public final class SeriesLoadTask implements Runnable {
    /**
     * Chooses the fetch in run: 0 for categories, any other value for series.
     */
    public final int categoriesLoaded;
    public final SeriesViewModel viewModel;

    public SeriesLoadTask(SeriesViewModel seriesViewModel,
                          int kind) {
        this.categoriesLoaded = kind;
        this.viewModel = seriesViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.categoriesLoaded;
        SeriesViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                viewModel.repository.getClass();
                viewModel.loadSeriesCategoriesData(ContentRepository.fetchAction("get_series_categories"));
                break;
            default:
                viewModel.repository.getClass();
                viewModel.loadSeriesData(ContentRepository.fetchAction("get_series"));
                break;
        }
    }
}
