// Stands in for RxAndroid's AndroidSchedulers.mainThread() under another name.
package mainthread;

import app.rx.TaskScheduler;

public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static TaskScheduler get() {
        return TaskScheduler.main();
    }
}
