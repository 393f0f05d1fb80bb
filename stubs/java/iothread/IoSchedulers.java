// Stands in for RxJava's Schedulers.io() held in a static field under another name.
package iothread;

import app.rx.TaskScheduler;

public final class IoSchedulers {
    public static final TaskScheduler io = TaskScheduler.IO;

    private IoSchedulers() {
    }
}
