/*
 * Hosts the continue-watching screen. The two overrides supply the layout id and the view model to
 * the base activity. onCreate loads the background into the binding and, on a fresh start only,
 * places a TV or mobile fragment into the fragment container.
 */
package com.evdenix.app.ui.continue_watching;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import com.evdenix.app.R;

import app.ui2.ContinueWatchingMobileFragment;
import app.ui2.ContinueWatchingTvFragment;
import app.ui2.ContinueWatchingViewModel;

import databinding.ActivityContinueWatchingBinding;

import viewmodel.ViewModelFactory;

public class ContinueWatchingActivity extends BaseActivity {

    /**
     * Factory passed to ViewModelProvider in createViewModel to build the
     * ContinueWatchingViewModel.
     */
    public ViewModelFactory viewModelFactory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadBackground(((ActivityContinueWatchingBinding) binding).background);

        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the earlier fragment itself, so replacing it again would throw that fragment
        // away.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = isTelevision() ? new ContinueWatchingTvFragment() : new ContinueWatchingMobileFragment();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_continue_watching;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        // ViewModelProvider keeps one instance per activity scope, so the same view model is
        // returned across configuration changes.
        return new ViewModelProvider(this, viewModelFactory).get(ContinueWatchingViewModel.class);
    }
}
