// Stands in for com.google.android.gms.tasks.SuccessContinuation (not served here): apply = then.
// The Remote Config stand-in's onSuccessTask (m6.p_2.i) runs it (q0.i_2 kind 22, s8.a_2).
package tasks;

public interface TaskContinuation {
    PendingTask apply(Object result);
}
