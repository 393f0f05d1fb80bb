/*
 * Hosts the video-on-demand player. A VodViewModel from the injected factory is attached to this
 * activity, and a TV or mobile player fragment is placed on first creation. Key events go to that
 * fragment's player view before normal handling.
 */
package com.evdenix.app.ui.vod_exo;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.evdenix.app.R;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import viewmodel.ViewModelFactory;

import vod.VodFragment;
import vod.VodPlayerFragment;
import vod.VodTvFragment;
import vod.VodViewModel;

public class VodActivity extends BaseActivity {

    public ViewModelFactory factory;
    public VodViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vod;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        viewModel = new ViewModelProvider(this, factory).get(VodViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is assigned in createViewModel, which must have run inside super.onCreate for
        // this call to reach a non-null field.
        viewModel.attachActivity(this);
        // After recreation the fragment manager already restored the player fragment, so none is
        // added again.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, isTelevision() ? new VodTvFragment() : new VodFragment());
            transaction.commit();
        }
    }

    @Override public final boolean dispatchKeyEvent(KeyEvent event) {
        // The container only ever holds a VodPlayerFragment: VodTvFragment and VodFragment both
        // extend it.
        VodPlayerFragment playerFragment = (VodPlayerFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The player view gets first pick of every key; when it consumes one, the activity's
        // default dispatch is skipped. The null checks cover the time before the fragment is added
        // or before its player view exists.
        if (playerFragment != null && playerFragment.playerView != null && playerFragment.playerView.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
