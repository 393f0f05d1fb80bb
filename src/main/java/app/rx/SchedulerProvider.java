package app.rx;

/**
 * The schedulers the view models work with: queries run on the io scheduler, results are handed
 * to the main thread.
 */
public class SchedulerProvider {
    /**
     * Holds no state; the application passes one instance to the view-model factory.
     */
    public SchedulerProvider() {
    }
}
