// Stands in for RxJava's Schedulers.io() held in a static field under another name.
package schedulers;

import app.rx.TaskScheduler;

public final class SchedulerPool {
    public static final TaskScheduler background = TaskScheduler.IO;

    private SchedulerPool() {
    }
}
