// Stands in for RxJava's Schedulers.io() held in a static field under another name.
package ma;

import app.rx.TaskScheduler;

public final class f_2 {
    public static final TaskScheduler a = TaskScheduler.IO;

    private f_2() {
    }
}
