// Stands in for RxAndroid's AndroidSchedulers.mainThread() under another name.
package mainthread;

import app.rx.TaskScheduler;

public final class MainSchedulers {
    private MainSchedulers() {
    }

    public static TaskScheduler mainThread() {
        return TaskScheduler.main();
    }
}
