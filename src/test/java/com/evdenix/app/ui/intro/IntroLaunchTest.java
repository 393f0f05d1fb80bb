package com.evdenix.app.ui.intro;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.evdenix.app.QuickPlayerApp;

import intro.ActivationFragment;
import intro.MobileActivationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher starts through QuickPlayerApp: its injector hands IntroActivity the view-model
 * factory, and the activation fragment gets the activity's view model through the activity's
 * default factory.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroLaunchTest {
    @Test
    public void launcherStartsThroughTheApplicationAndItsInjector() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();

        QuickPlayerApp app = (QuickPlayerApp) activity.getApplication();
        assertSame(app, QuickPlayerApp.instance);
        assertSame(app.viewModelFactory, activity.viewModelFactory);
        assertSame(activity.viewModel, new ViewModelProvider(activity).get(IntroViewModel.class));
        assertSame(activity, activity.viewModel.navigator.get());
        ActivationFragment fragment = activity.findVpnFragment();
        assertTrue(fragment instanceof MobileActivationFragment);
        assertSame(activity.viewModel, fragment.viewModel);
    }
}
