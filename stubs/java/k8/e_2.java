// Stands in for RxAndroid's AndroidSchedulers.mainThread() under another name.
package k8;

import app.rx.TaskScheduler;

public final class e_2 {
    private e_2() {
    }

    public static TaskScheduler k() {
        return TaskScheduler.main();
    }
}
