// Stands in for io.reactivex.rxjava3.core.Scheduler under another name; app.rx.TaskScheduler is the
// scheduler that carries it.
package w9;

public interface Scheduler {
}
