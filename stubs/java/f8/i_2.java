// Stands in for com.google.firebase.concurrent.DirectExecutor (not served here): runs at once.
package f8;

import java.util.concurrent.Executor;

public enum i_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
