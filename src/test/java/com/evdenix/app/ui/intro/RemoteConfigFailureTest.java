package com.evdenix.app.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.ui.home.HomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import intro.ActivationFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * IntroActivity fetches the remote config through FirebaseConfigManager.fetchConfigs; the hidden
 * config cannot be read here (the native stand-in has no decoder), so the activation screen shows
 * the failure and the config counts as not loaded. The update offer in it stays hidden too, so
 * Home asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFailureTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // The property is process-wide, so it is cleared here; otherwise later tests in the same
        // JVM would read this file as their remote config.
        System.clearProperty("app.remoteconfig");
    }

    @Test
    public void unreadableHiddenConfigIsReportedOnTheActivationScreen() throws Exception {
        File settings = folder.newFile("remote-config.properties");
        Files.write(settings.toPath(), "encrypted_string=opaque-value\nencrypted_string_app=opaque-update\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("app.remoteconfig", settings.getPath());

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Polls at most 200 times, 50 ms apart (about 10 s), because the fetch finishes outside
        // the main looper; each pass drains the looper so a posted result can land.
        for (int i = 0; i < 200 && activity.fetchingConfig; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last drain, so a result posted during the final sleep is applied before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.fetchingConfig);
        assertFalse(activity.configLoaded);
        ActivationFragment fragment = activity.findVpnFragment();
        assertEquals(View.VISIBLE, fragment.errorText.getVisibility());
        assertEquals(activity.getString(R.string.config_not_loaded), fragment.errorText.getText().toString());
        assertEquals(View.GONE, fragment.loginPanel.getVisibility());

        // The raw update value is stored as given, yet fetchAppUpdateConfig yields null, so Home
        // has no update dialog to open.
        assertEquals("opaque-update", QuickPlayerApp.configManager.remoteConfig.a("encrypted_string_app"));
        assertNull(QuickPlayerApp.configManager.fetchAppUpdateConfig());
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
