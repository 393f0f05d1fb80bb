// Compile stand-in for library-internal code (R8-merged Runnable; kind 4 = AutoScrollHelper.ScrollAnimationRunnable).
package tasks;

public final class TaskRunnable implements Runnable {
    public TaskRunnable(int kind, Object target) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
