// Stands in for RxJava's Schedulers.io() held in a static field under another name.
package scheduling;

import app.rx.TaskScheduler;

public final class SchedulerSet {
    public static final TaskScheduler background = TaskScheduler.IO;

    private SchedulerSet() {
    }
}
