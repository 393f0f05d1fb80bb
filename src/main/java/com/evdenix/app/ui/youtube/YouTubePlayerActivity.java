/*
 * The YouTubeViewModel comes from ViewModelProvider with the injected factory and is handed to the
 * base class without being stored here. The fragment is added only on first creation.
 */
package com.evdenix.app.ui.youtube;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.evdenix.app.R;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import viewmodel.ViewModelFactory;

import youtube.YouTubeMobileFragment;
import youtube.YouTubeTvFragment;
import youtube.YouTubeViewModel;

/**
 * Activity that hosts the YouTube player fragment, choosing the TV or mobile variant.
 */
public class YouTubePlayerActivity extends BaseActivity {

    public ViewModelFactory factory;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_youtube;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        return new ViewModelProvider(this, factory).get(YouTubeViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored state means the fragment manager has already recreated the fragment, so a
        // second one is not added.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace() clears anything already in fragment_container before adding the chosen
            // fragment.
            transaction.replace(R.id.fragment_container,
                    isTelevision()
                            ? new YouTubeTvFragment()
                            : new YouTubeMobileFragment());
            transaction.commit();
        }
    }
}
