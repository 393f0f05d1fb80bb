package com.evdenix.app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import preferences.SettingsMobileFragment;

import usersettings.UserSettingsFragment;

/**
 * Settings: the settings fragment is injected through the activity's fragment injector, the
 * account page shows the saved device id, and the menu switches pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void settingsPagesFollowTheMenu() {
        QuickPlayerApp app = (QuickPlayerApp) org.robolectric.RuntimeEnvironment.getApplication();
        app.repository.prefs.setDeviceId("aa:bb:cc:dd:ee:ff");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SettingsMobileFragment settings = (SettingsMobileFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertSame(app.viewModelFactory, settings.viewModelFactory);
        TextView device = activity.findViewById(R.id.account_device);
        assertEquals(activity.getString(R.string.account_device, "aa:bb:cc:dd:ee:ff"), device.getText().toString());

        settings.menu.getMenu().performIdentifierAction(R.id.menu_user_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.settings_content_container)
                instanceof UserSettingsFragment);
    }
}
