// Stands in for a merged lambda of firebase-config (not served here); kind 22 is the
// SuccessContinuation of fetchAndActivate that ends the fetch step: unused -> Tasks.forResult(null).
package q0;

import tasks.PendingTask;
import tasks.TaskContinuation;

public final class i_2 implements TaskContinuation {
    private final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingTask apply(Object result) {
        // Only kind 22 is served; every other kind throws.
        if (kind != 22) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
        return t9.a_2.A(null);
    }
}
