package navigation;

import android.view.MenuItem;

import app.delegate.MultiDelegate;

import com.google.android.material.navigation.NavigationView;

import settings.SettingsFragment;

/**
 * The settings menu's item listener: the menu callback of the navigation view picks the page for the item.
 */
public final class SettingsMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    public final SettingsFragment owner;

    public SettingsMenuListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A new MultiDelegate of kind 0 is built over the owner's menu for each selection. Its
        // result tells the navigation view whether to mark the item as selected.
        return new MultiDelegate(0, owner.menu).g(null, item);
    }
}
