// Compile stand-in for library-internal code (play-services-tasks SuccessContinuation).
package tasks;

public interface TaskContinuation {
    PendingTask apply(Object result);
}
