// Compile stand-in for library-internal code (play-services-tasks SuccessContinuation).
package tasks;

public interface ResultCallback {
    Task finishLoad(Object result);
}
