// Stands in for com.google.android.gms.tasks.TaskExecutors (not served here): a = MAIN_THREAD.
package m6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private j() {
    }
}
