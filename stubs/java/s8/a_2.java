// Stands in for the SuccessContinuation of FirebaseRemoteConfig.fetchAndActivate (not served
// here): unused -> activate().
package s8;

import tasks.PendingTask;
import tasks.TaskContinuation;

public final class a_2 implements TaskContinuation {
    private final b_2 config;

    public a_2(b_2 config) {
        this.config = config;
    }

    @Override
    public PendingTask apply(Object result) {
        return config.activate();
    }
}
