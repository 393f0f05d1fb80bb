/*
 * Hosts the series detail screen. The view model comes from ViewModelProvider with the injected
 * factory and receives a reference to this activity. On first creation, a TV or mobile series
 * fragment is placed in fragment_container, chosen by isTelevision().
 */
package com.evdenix.app.ui.series_info;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.evdenix.app.R;

import detail.SeriesInfoHost;
import app.detail.SeriesInfoMobileFragment;
import app.detail.SeriesInfoTvFragment;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import viewmodel.ViewModelFactory;

public class SeriesInfoActivity extends BaseActivity implements SeriesInfoHost {

    public ViewModelFactory factory;
    public SeriesInfoViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_series_info;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        // ViewModelProvider returns the same SeriesInfoViewModel across configuration changes, and
        // this is the only place the field is assigned.
        viewModel = new ViewModelProvider(this, factory).get(SeriesInfoViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having already called createViewModel; otherwise viewModel is
        // still null here.
        viewModel.attachActivity(this);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one is skipped.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container,
                    isTelevision() ? new SeriesInfoTvFragment() : new SeriesInfoMobileFragment());
            transaction.commit();
        }
    }
}
