// Compile stand-in for library-internal code (play-services-tasks Continuation).
package app.tasks;

public interface ResultCallback {
    Object fetchConfig(Task task);
}
