package com.evdenix.app.ui.continue_watching;

import android.os.Bundle;

import androidx.lifecycle.p0_2;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import com.evdenix.app.R;

import app.ui2.ContinueWatchingMobileFragment;
import app.ui2.ContinueWatchingTvFragment;
import app.ui2.ContinueWatchingViewModel;

import databinding.ActivityContinueWatchingBinding;

import viewmodel.ViewModelFactory;

import n1.a_2;
import n1.e0_2;
import n1.p_2;

public class ContinueWatchingActivity extends BaseActivity {

    public ViewModelFactory viewModelFactory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadBackground(((ActivityContinueWatchingBinding) binding).background);

        if (savedInstanceState == null) {
            e0_2 fragmentManager = m();
            a_2 transaction = new a_2(fragmentManager);
            p_2 fragment = isTelevision() ? new ContinueWatchingTvFragment() : new ContinueWatchingMobileFragment();
            transaction.h(R.id.fragment_container, fragment);
            transaction.d(false);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_continue_watching;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        return p0_2.f(this, viewModelFactory).a(ContinueWatchingViewModel.class);
    }
}
