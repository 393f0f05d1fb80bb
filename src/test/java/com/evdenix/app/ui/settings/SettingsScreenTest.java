/*
 * Drives SettingsActivity under Robolectric through three scenarios that share the application's
 * repository preferences. The first covers the account page and the VPN page with no server
 * configured. The second covers the VPN page with a server from the file named by the app.settings
 * property. The third covers the user preferences page. Each test starts the activity with
 * start(), switches pages with open(), which fires an item of the settings fragment's menu, and
 * reads views back with text(). Posted main-looper work runs only when a test idles the looper, so
 * every start and page switch ends with an idle, and asynchronous work is awaited by polling.
 */
package com.evdenix.app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.ui.intro.IntroActivity;
import com.evdenix.app.utils.NativeConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import preferences.SettingsMobileFragment;

import prefs.PreferencesHelper;

import usersettings.UserSettingsFragment;

import vpnsettings.VpnSettingsFragment;

/**
 * Settings: the settings fragment is injected through the activity's fragment injector, the
 * account page shows the signed-in account, its expiry and the device id, the menu switches
 * pages, the VPN page says none is configured or lists the configured server, and the preferences page's actions work.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Fetched again for each test, since JUnit creates a new instance per test; prefs is the
     * helper whose values the tests assert after using the screens.
     */
    private QuickPlayerApp app;
    private PreferencesHelper prefs;

    @Before
    public void setUp() {
        app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        prefs = app.repository.prefs;
    }

    @Test
    public void settingsPagesFollowTheMenu() {
        // The account name is set through NativeConfig here, while device id and expiry go to
        // prefs; the expiry is a string of epoch seconds that the page formats into the date
        // asserted below.
        NativeConfig.getInstance().setCredentials("viewer", "secret");
        prefs.setDeviceId("aa:bb:cc:dd:ee:ff");
        prefs.setExpiryDate("1893499200");
        SettingsActivity activity = start();

        SettingsMobileFragment settings = (SettingsMobileFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The fragment must hold the application's own factory instance, not a new one, hence
        // assertSame.
        assertSame(app.viewModelFactory, settings.viewModelFactory);
        assertEquals("User: viewer", text(activity, R.id.account_name));
        assertEquals("Expires: 01/01/2030", text(activity, R.id.account_expiry));
        assertEquals("Device ID: aa:bb:cc:dd:ee:ff", text(activity, R.id.account_device));

        open(activity, R.id.menu_vpn_settings);
        // No app.settings property is set in this test, so there is no server: the status reads
        // unavailable and the switch is hidden.
        assertEquals(activity.getString(R.string.vpn_unavailable), text(activity, R.id.vpn_status));
        assertEquals(View.GONE, activity.findViewById(R.id.vpn_switch).getVisibility());

        open(activity, R.id.menu_user_settings);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.settings_content_container)
                instanceof UserSettingsFragment);
    }

    @Test
    public void vpnPageListsTheConfiguredServerAndStartsTheChosenOne() {
        // Points the app at the properties file that defines the server named below; tearDown
        // clears it again.
        System.setProperty("app.settings", "stubs/settings.properties");
        SettingsActivity activity = start();
        open(activity, R.id.menu_vpn_settings);
        VpnSettingsFragment page = (VpnSettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_content_container);
        assertEquals(activity.getString(R.string.vpn_not_connected), text(activity, R.id.vpn_status));
        // Toggling the switch is written straight into prefs.
        page.vpnSwitch.performClick();
        assertTrue(prefs.isVpnEnabled());

        // Each configured server appears as a button in vpn_servers, labelled with its name.
        Button server = (Button) ((LinearLayout) activity.findViewById(R.id.vpn_servers)).getChildAt(0);
        assertEquals("Local test server", server.getText().toString());
        server.performClick();
        assertEquals("Local test server", page.vpnManager.server);
        // Drops the services started so far, so that getNextStartedService below returns the one
        // started by the button.
        shadowOf(activity).clearStartedServices();
        page.vpnButton.performClick();
        // The button first starts an activity for a result; answering RESULT_OK lets the page go
        // on to start the service, which carries the chosen server's name as its name extra.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("Local test server", shadowOf(activity).getNextStartedService().getStringExtra("name"));
        // Starting the service alone leaves the status at not connected.
        assertEquals(activity.getString(R.string.vpn_not_connected), text(activity, R.id.vpn_status));
    }

    @After
    public void tearDown() {
        // Runs after each test, passed or failed, so the server property never leaks into the
        // other tests.
        System.clearProperty("app.settings");
    }

    @Test
    public void preferencesPageSavesClearsHistoryAndLogsOut() throws Exception {
        prefs.setUsername("viewer");
        prefs.setPassword("secret");
        // One history row is stored first, so that clearing the history has something to remove.
        app.repository.saveWatchHistory(new WatchHistory("101", "The Long Road", "10", "", "", "",
                "", "item_group_movie_stream", 40, 1L));
        assertEquals(1, historyCount());
        SettingsActivity activity = start();
        open(activity, R.id.menu_user_settings);

        // The switch writes straight through to prefs.
        activity.findViewById(R.id.third_category_switch).performClick();
        assertTrue(prefs.startAtThirdCategory());

        activity.findViewById(R.id.clear_history_button).performClick();
        // Clearing finishes asynchronously and ends with a toast, so this waits for the toast for
        // at most 100 rounds of idling plus 50 ms, about 5 s.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(activity.getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
        assertEquals(0, historyCount());

        activity.findViewById(R.id.log_out_button).performClick();
        assertNull(prefs.getUsername());
        assertNull(prefs.getPassword());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The flag makes the intro screen replace the whole task rather than stack on the settings
        // screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private int historyCount() {
        // Counts rows with raw SQL on the open helper behind app.database; COUNT(*) always yields
        // exactly one row, so moveToFirst finds it, and try-with-resources closes the cursor.
        try (Cursor cursor = app.database.getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM watch_history_table")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static SettingsActivity start() {
        // setup() takes the activity through create, start and resume; the idle then runs posted
        // work such as fragment transactions before views are looked up.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fires the item on the settings fragment's menu as if tapped, then idles so the content
     * container is swapped before the caller inspects it.
     */
    private static void open(SettingsActivity activity, int item) {
        ((SettingsMobileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .menu.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SettingsActivity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the current layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
