// Stands in for RxAndroid's AndroidSchedulers.mainThread() under another name.
package app.rx.android;

import app.rx.TaskScheduler;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static TaskScheduler mainThread() {
        return TaskScheduler.main();
    }
}
