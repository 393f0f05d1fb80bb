// Stands in for com.google.android.gms.tasks.OnCompleteListener (not served here).
package tasks;

public interface TaskCompleteListener {
    void bindFuture(PendingTask task);
}
