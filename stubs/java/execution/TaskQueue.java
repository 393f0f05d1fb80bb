// Compile stand-in for library-internal code (a serial executor that runs its queued tasks one at a
// time).
package execution;

public class TaskQueue {
    public void scheduleNext() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
