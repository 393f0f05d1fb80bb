// Stands in for the task implementation of com.google.android.gms.tasks (not served here): every
// task the Remote Config stand-in makes is one of these.
package tasks;

public class PendingTask extends m6.p_2 {
}
