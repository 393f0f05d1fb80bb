package navigation;

import android.view.MenuItem;

import com.evdenix.app.R;
import com.google.android.material.navigation.NavigationView;

import settings.SettingsFragment;

import userinfo.UserInfoFragment;

import usersettings.UserSettingsFragment;

import vpnsettings.VpnSettingsFragment;

/**
 * The settings menu: each of its three entries shows its page; other items are not handled.
 */
public final class SettingsMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    public final SettingsFragment owner;

    public SettingsMenuListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_user_info) {
            owner.showPage(new UserInfoFragment());
        } else if (itemId == R.id.menu_user_settings) {
            owner.showPage(new UserSettingsFragment());
        } else if (itemId == R.id.menu_vpn_settings) {
            owner.showPage(new VpnSettingsFragment());
        } else {
            return false;
        }
        return true;
    }
}
