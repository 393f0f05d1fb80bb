// Stands in for RxJava's Schedulers.io() held in a static field under another name.
package ma;

import app.rx.TaskScheduler;

public final class BackgroundSchedulers {
    public static final TaskScheduler io = TaskScheduler.IO;

    private BackgroundSchedulers() {
    }
}
