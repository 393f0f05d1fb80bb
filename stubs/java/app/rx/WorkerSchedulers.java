// Stands in for RxJava's Schedulers.io() held in a static field under another name.
package app.rx;

import app.rx.TaskScheduler;

public final class WorkerSchedulers {
    public static final TaskScheduler io = TaskScheduler.IO;

    private WorkerSchedulers() {
    }
}
