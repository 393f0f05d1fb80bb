/*
 * Runnable that fetches JSON from the content repository and hands the raw text to the movies view
 * model. Kind 0 fetches the VOD categories for loadMovieCategoriesData; any other kind fetches the
 * VOD streams for loadMoviesData.
 */
package com.evdenix.app.ui.movies;

import app.repository.ContentRepository;

public final class MoviesLoader implements Runnable {
    public final int kind;
    public final MoviesViewModel viewModel;

    public MoviesLoader(MoviesViewModel moviesViewModel, int kind) {
        this.kind = kind;
        this.viewModel = moviesViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MoviesViewModel moviesViewModel = this.viewModel;
                // getClass only checks that the repository is not null, throwing
                // NullPointerException if it is; fetchJson itself is called statically.
                moviesViewModel.repository.getClass();
                moviesViewModel.loadMovieCategoriesData(ContentRepository.fetchJson("get_vod_categories"));
                return;
            default:
                MoviesViewModel moviesViewModel2 = this.viewModel;
                moviesViewModel2.repository.getClass();
                moviesViewModel2.loadMoviesData(ContentRepository.fetchJson("get_vod_streams"));
                return;
        }
    }
}
