package helper;

import com.evdenix.app.R;
import com.evdenix.app.utils.FirebaseConfigManager;

import java.util.function.Consumer;

import config.ConfigCallback;

/**
 * Takes the fetched-and-activated remote config, unless the timer answered first: stops the timer,
 * loads the hidden configs and tells the callback whether they loaded.
 */
public final class FetchSuccessHandler implements Consumer {
    private final FirebaseConfigManager manager;
    private final boolean[] responded;
    private final Thread timer;
    private final ConfigCallback callback;

    public FetchSuccessHandler(FirebaseConfigManager manager, boolean[] responded, Thread timer,
            ConfigCallback callback) {
        this.manager = manager;
        this.responded = responded;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public void accept(Object activated) {
        // The shared flag, locked by the error handler, this handler and the timer, lets only the
        // first answer act. Later answers return here.
        synchronized (responded) {
            if (responded[0]) {
                return;
            }
            responded[0] = true;
        }
        // The timer is stopped before the hidden configs load, since this fetch already counts as
        // the answer.
        timer.interrupt();
        // A fetch can succeed while the hidden configs fail to load. That still counts as a
        // failure, reported with its own message.
        if (manager.loadEncryptedConfigs()) {
            callback.onConfigLoaded();
        } else {
            callback.onConfigFailed(R.string.config_not_loaded);
        }
    }
}
