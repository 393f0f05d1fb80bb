// Stands in for RxJava's Schedulers.io() held in a static field under another name.
package app.rx.schedulers;

import app.rx.TaskScheduler;

public final class Schedulers {
    public static final TaskScheduler background = TaskScheduler.IO;

    private Schedulers() {
    }
}
