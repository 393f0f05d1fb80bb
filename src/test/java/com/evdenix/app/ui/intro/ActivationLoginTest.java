/*
 * Runs IntroActivity under Robolectric against a local content server with two accounts in
 * accounts.json: viewer, active with no expiry date, and late, which has an expiry date and a
 * message. The helpers start the activity, wait for its config fetch, feed in the permission
 * result by hand, then type into ActivationFragment's fields and press activate. Results are read
 * by polling the main looper: the next started activity for a successful login, or the fragment's
 * error text and retry button for a refusal. Where a test needs the automatic sign-in path, it
 * stores credentials in PreferencesHelper before launch.
 */
package com.evdenix.app.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.ui.home.HomeActivity;

import hosts.ContentServer;

import intro.ActivationFragment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferencesHelper;

/**
 * The activate button logs in against the content server: an active account is saved and goes
 * home; an expired one is refused with the server's verdict on the activation screen. A saved
 * account is shown and signs in by itself; identity activation asks for the code only and is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationLoginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void setUp() throws IOException {
        // late's message is the text the refusal must show, while viewer has a null expiry date.
        Files.write(new File(folder.getRoot(), "accounts.json").toPath(), ("[{\"username\":\"viewer\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":null},"
                + "{\"username\":\"late\",\"password\":\"secret\",\"status\":\"Active\",\"exp_date\":\"1000000000\",\"message\":\"Subscription ended\"}]").getBytes(StandardCharsets.UTF_8));
        server = ContentServer.startForApp(folder.getRoot());
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing app.server after the server stops keeps its setting from outliving this test.
        System.clearProperty("app.server");
    }

    @Test
    public void activeAccountIsSavedAndGoesHome() throws Exception {
        IntroActivity activity = activate("viewer", "secret");
        // The login counts as successful only if HomeActivity was started, and the username must
        // also be kept in the prefs.
        assertEquals(HomeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertEquals("viewer", activity.viewModel.repository.prefs.getUsername());
    }

    @Test
    public void expiredAccountIsRefused() throws Exception {
        IntroActivity activity = activate("late", "secret");
        ActivationFragment fragment = activity.findVpnFragment();
        // Polls until the error text is visible. The refusal must then also show the retry button
        // and start no activity.
        for (int i = 0; i < 100 && fragment.errorText.getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        assertEquals(View.VISIBLE, fragment.retryButton.getVisibility());
        assertEquals("Subscription ended", fragment.errorText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** With the VPN on in the settings but none in the app's config, the saved account goes straight home. */
    @Test
    public void savedAccountIsShownAndSignsInByItself() throws Exception {
        PreferencesHelper prefs = ((QuickPlayerApp) RuntimeEnvironment.getApplication()).repository.prefs;
        prefs.setUsername("viewer");
        prefs.setPassword("secret");
        prefs.setVpnEnabled(true);
        // Nothing is typed or pressed here, unlike activate; the saved account alone must lead
        // home.
        IntroActivity activity = startAndGrant();
        ActivationFragment fragment = activity.findVpnFragment();
        // Saved credentials hide the login panel and show the username in its place, while the
        // primary input is still filled in.
        assertEquals(View.GONE, fragment.loginPanel.getVisibility());
        assertEquals(View.VISIBLE, fragment.savedCredentialsView.getVisibility());
        assertEquals("viewer", fragment.savedCredentialsView.getText().toString());
        assertEquals("viewer", fragment.primaryInput.getText().toString());
        assertEquals(View.VISIBLE, fragment.identitySwitch.getVisibility());
        assertFalse(fragment.identitySwitch.isChecked());
        // The VPN switch stays hidden even though the VPN setting is on.
        assertEquals(View.GONE, fragment.vpnSwitch.getVisibility());
        assertEquals(prefs.getDeviceId(), fragment.deviceIdText.getText().toString());

        assertEquals(HomeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertNull(activity.vpnManager);
    }

    @Test
    public void identityActivationAsksForTheCodeOnlyAndIsRefused() throws Exception {
        IntroActivity activity = startAndGrant();
        ActivationFragment fragment = activity.findVpnFragment();
        assertEquals(View.VISIBLE, fragment.loginPanel.getVisibility());
        assertEquals(View.VISIBLE, fragment.credentialsInputView.getVisibility());
        assertEquals(View.GONE, fragment.savedCredentialsView.getVisibility());
        // Checking the switch must store the choice in the prefs right away and hide the password
        // field.
        fragment.identitySwitch.setChecked(true);
        assertTrue(activity.viewModel.repository.prefs.isIdentityActivation());
        assertEquals(View.GONE, fragment.passwordInput.getVisibility());

        // Only a code is entered, and the expected result is the generic not_able_to_login text
        // with no next screen.
        fragment.primaryInput.setText("CODE-1234");
        fragment.rootView.findViewById(R.id.activate_btn).performClick();
        for (int i = 0; i < 100 && fragment.errorText.getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        assertEquals(activity.getString(R.string.not_able_to_login), fragment.errorText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Waits for the remote config load to end and grants the permissions. */
    private IntroActivity startAndGrant() throws Exception {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Polls up to 200 rounds (about 10 s) while fetchingConfig is set, then runs one more
        // round for whatever the finished fetch posted.
        for (int i = 0; i < 200 && activity.fetchingConfig; i++) {
            idle();
        }
        idle();
        // Feeds the grant in directly, with request code 1 and INTERNET granted, instead of going
        // through a system prompt.
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.INTERNET"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    /**
     * Types the credentials and clicks activate without waiting; the callers poll for the outcome.
     */
    private IntroActivity activate(String username, String password) throws Exception {
        IntroActivity activity = startAndGrant();
        ActivationFragment fragment = activity.findVpnFragment();
        fragment.primaryInput.setText(username);
        fragment.passwordInput.setText(password);
        fragment.rootView.findViewById(R.id.activate_btn).performClick();
        return activity;
    }

    /**
     * Returns null if no activity was started within 100 rounds of 50 ms.
     */
    private static Intent nextActivity(IntroActivity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
