/*
 * Hosts the favourites screen. onCreate loads the background and, on a fresh start only, adds a TV
 * or mobile fragment. createViewModel builds the FavouriteViewModel and keeps it in a field, so
 * onResume can refresh the list each time the screen returns to the foreground.
 */
package com.evdenix.app.ui.favourite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import com.evdenix.app.R;

import databinding.ActivityFavouriteBinding;

import viewmodel.ViewModelFactory;

import favourites.FavouriteMobileFragment;
import favourites.FavouriteTvFragment;
import favourites.FavouriteViewModel;

public class FavouriteActivity extends BaseActivity {

    public ViewModelFactory viewModelFactory;

    /**
     * Assigned in createViewModel and read by onResume; it stays null until createViewModel has
     * run.
     */
    public FavouriteViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadBackground(((ActivityFavouriteBinding) binding).background);

        // Skipped on recreation because the fragment manager restores the existing fragment from
        // the saved state.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = isTelevision() ? new FavouriteTvFragment() : new FavouriteMobileFragment();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume lets favourites changed on other screens show up here. The
        // null check covers a resume that happens before the field has been assigned.
        if (viewModel != null) viewModel.refresh();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_favourite;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FavouriteViewModel.class);
        return viewModel;
    }
}
