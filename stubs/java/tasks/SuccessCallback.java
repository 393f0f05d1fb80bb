// Compile stand-in for library-internal code (play-services-tasks Continuation).
package tasks;

public interface SuccessCallback {
    Object processResponse(Task task);
}
