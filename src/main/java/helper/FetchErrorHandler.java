/*
 * Failure side of a remote config fetch that races a timeout thread. A shared one-element boolean
 * array records whether anyone has answered yet.
 */
package helper;

import com.evdenix.app.R;
import com.evdenix.app.utils.FirebaseConfigManager;

import java.util.function.Function;

import config.ConfigCallback;

/**
 * Takes a failed remote config fetch, unless the timer answered first: stops the timer and tells
 * the callback.
 */
public final class FetchErrorHandler implements Function {
    private final boolean[] responded;
    private final Thread timer;
    private final ConfigCallback callback;

    public FetchErrorHandler(FirebaseConfigManager manager, boolean[] responded, Thread timer,
            ConfigCallback callback) {
        this.responded = responded;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public Object apply(Object error) {
        // The check and the set happen under the array's lock, so of the handlers sharing this
        // array only the first to get there reports. Later arrivals return null.
        synchronized (responded) {
            if (responded[0]) {
                return null;
            }
            responded[0] = true;
        }
        // Stops the timer's wait once this handler has answered, then reports the no-connection
        // message.
        timer.interrupt();
        callback.onConfigFailed(R.string.no_internet_connection);
        return null;
    }
}
