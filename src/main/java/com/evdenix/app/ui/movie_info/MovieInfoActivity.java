/*
 * Shows the details of one movie. The activity supplies its layout and builds its view model
 * through the injected factory, keeping that view model in a field. On creation it hands itself to
 * the view model and, on a fresh start only, puts a MovieDetailFragment into the container.
 */
package com.evdenix.app.ui.movie_info;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.movieinfo.MovieDetailFragment;
import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import com.evdenix.app.R;

import viewmodel.ViewModelFactory;

/**
 * Hosts the details of the movie named by the extra "id".
 */
public class MovieInfoActivity extends BaseActivity {
    public ViewModelFactory viewModelFactory;
    public MovieInfoViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_movie_info;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        // The assignment keeps the provider's instance in the field, and onCreate uses that field.
        return this.viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieInfoViewModel.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This line needs viewModel to be set already, which only createViewModel does; if it is
        // still null, the call throws.
        viewModel.attachActivity(this);
        // After a recreation the fragment manager restores the earlier fragment itself, so
        // replacing it here again would throw that state away.
        if (bundle == null) {
            // commitNow runs the transaction at once, so the fragment is attached before onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MovieDetailFragment()).commitNow();
        }
    }
}
