// Stands in for RxJava's Schedulers.io() held in a static field under another name.
package scheduling;

import app.rx.TaskScheduler;

public final class BackgroundScheduler {
    public static final TaskScheduler INSTANCE = TaskScheduler.IO;

    private BackgroundScheduler() {
    }
}
