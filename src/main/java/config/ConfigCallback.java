package config;

import com.evdenix.app.ui.intro.IntroActivity;

import app.ui2.DeferredActionRunnable;

/**
 * The intro screen's answer to the remote config load: a loaded config goes on to the permission
 * request; a failure or timeout ends the load and shows the error with retry on the activation
 * screen (onResume starts a new load).
 */
public final class ConfigCallback {
    public final IntroActivity host;

    public ConfigCallback(IntroActivity host) {
        this.host = host;
    }

    public void onConfigLoaded() {
        // With this set, a retry on the activation screen shows the login panel again instead of
        // fetching the config.
        host.configLoaded = true;
        host.fetchingConfig = false;
        IntroActivity.requestPermissions(host);
    }

    public void onConfigFailed(int messageRes) {
        // Cleared on both outcomes so that a later load can start.
        host.fetchingConfig = false;
        // The error display changes views, so it is posted to the UI thread.
        host.runOnUiThread(new DeferredActionRunnable(host, 1, host.getString(messageRes)));
    }
}
