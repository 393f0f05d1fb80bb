/*
 * Checks how IntroActivity is wired under Robolectric and how IntroViewModel resolves and stores
 * the device id. The first test compares identities: the application singleton, the factory shared
 * by the app and the activity, the view model the provider hands out, its navigator, and the
 * fragment's view model. The second reads the id, checks that it has a MAC-like form and is saved
 * in the app_prefs file, compares it with eth0 when the host has that interface, and shows that a
 * stored id is returned unchanged.
 */
package com.evdenix.app.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.evdenix.app.QuickPlayerApp;

import intro.ActivationFragment;
import intro.MobileActivationFragment;

import java.net.NetworkInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher starts through QuickPlayerApp: its injector hands IntroActivity the view-model
 * factory, and the activation fragment gets the activity's view model through the activity's
 * default factory. The device id is resolved once, eth0's address first, and kept.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroLaunchTest {
    @Test
    public void launcherStartsThroughTheApplicationAndItsInjector() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();

        QuickPlayerApp app = (QuickPlayerApp) activity.getApplication();
        assertSame(app, QuickPlayerApp.instance);
        assertSame(app.viewModelFactory, activity.viewModelFactory);
        // A new provider on the same activity returns this instance only if the activity's store
        // already holds it.
        assertSame(activity.viewModel, new ViewModelProvider(activity).get(IntroViewModel.class));
        assertSame(activity, activity.viewModel.navigator.get());
        ActivationFragment fragment = activity.findVpnFragment();
        assertTrue(fragment instanceof MobileActivationFragment);
        assertSame(activity.viewModel, fragment.viewModel);
    }

    @Test
    public void deviceIdIsResolvedOnceAndKept() throws Exception {
        IntroViewModel viewModel = Robolectric.buildActivity(IntroActivity.class).setup().get().viewModel;
        String id = viewModel.getDeviceId();
        // Six colon-separated hex pairs, such as aa:bb:cc:dd:ee:ff.
        assertTrue(id, id.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}"));
        assertNotEquals("02:00:00:00:00:00", id);
        assertEquals(id, viewModel.repository.prefs.getDeviceId());
        assertEquals(id, QuickPlayerApp.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .getString("mac_address", null));
        // eth0 may be absent on the test host, so the comparison runs only when it exists and has
        // a hardware address. The address is built as lowercase hex pairs; for example, bytes 0x0A
        // and 0x1B give 0a:1b.
        NetworkInterface eth0 = NetworkInterface.getByName("eth0");
        if (eth0 != null && eth0.getHardwareAddress() != null) {
            StringBuilder mac = new StringBuilder();
            for (byte b : eth0.getHardwareAddress()) {
                mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            assertEquals(mac.toString(), id);
        }

        // Once an id is stored, getDeviceId returns it instead of resolving it again.
        viewModel.repository.prefs.setDeviceId("aa:bb:cc:dd:ee:ff");
        assertEquals("aa:bb:cc:dd:ee:ff", viewModel.getDeviceId());
    }
}
