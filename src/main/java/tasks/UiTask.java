package tasks;

import com.evdenix.app.R;

import config.ConfigCallback;

/**
 * Work posted to the intro screen's UI thread; kind 2: the remote config did not answer within
 * its time.
 */
public final class UiTask implements Runnable {
    public final ConfigCallback callback;
    public final int kind;

    public UiTask(ConfigCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 2 does anything. Other kinds run as no-ops.
        if (kind == 2) {
            // A config timeout is reported to the user as a missing internet connection.
            callback.onConfigFailed(R.string.no_internet_connection);
        }
    }
}
