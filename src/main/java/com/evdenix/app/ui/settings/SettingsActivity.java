/*
 * Hosts the settings screen. It gets a SettingsViewModel from the injected factory, loads the
 * background image into the binding, and places a TV or mobile settings fragment on first
 * creation. It also exposes fragmentInjector through FragmentInjectorOwner and forwards one
 * activity result to the VPN settings fragment shown in settings_content_container.
 */
package com.evdenix.app.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import bindings.SettingsActivityBinding;

import com.evdenix.app.R;

import app.delegate.TaggedDispatcher;

import app.injection.FragmentInjectorOwner;

import preferences.SettingsMobileFragment;
import preferences.SettingsTvFragment;
import preferences.SettingsViewModel;

import app.ui.BaseActivity;
import app.ui.ItemLockViewModel;

import viewmodel.ViewModelFactory;

import vpn.VpnManager;

import vpnsettings.VpnSettingsFragment;

public class SettingsActivity extends BaseActivity implements FragmentInjectorOwner {

    public ViewModelFactory factory;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final ItemLockViewModel createViewModel() {
        // The view model is handed to the base class but not kept in a field here.
        return new ViewModelProvider(this, factory).get(SettingsViewModel.class);
    }

    public TaggedDispatcher fragmentInjector;

    @Override
    public final TaggedDispatcher fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast expects binding to be a SettingsActivityBinding; any other type throws
        // ClassCastException.
        loadBackground(((SettingsActivityBinding) binding).backgroundImage);
        // A restored state already has its fragment recreated by the fragment manager, so none is
        // added again.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container,
                    isTelevision() ? new SettingsTvFragment() : new SettingsMobileFragment());
            transaction.commit();
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only request code 1 is handled. The fragment is looked up in settings_content_container,
        // not fragment_container. The VPN starts only when that fragment is a VpnSettingsFragment
        // with a non-null vpnManager and the result is RESULT_OK. Any other case, such as a
        // cancelled result, does nothing beyond the base call.
        if (requestCode == 1) {
            Fragment fragment = getSupportFragmentManager()
                    .findFragmentById(R.id.settings_content_container);

            if (fragment instanceof VpnSettingsFragment) {
                VpnSettingsFragment vpnFragment = (VpnSettingsFragment) fragment;
                VpnManager vpnManager = vpnFragment.vpnManager;

                if (vpnManager != null) {
                    if (resultCode == android.app.Activity.RESULT_OK) {
                        vpnManager.startVpn();
                    }
                }
            }
        }
    }

}
