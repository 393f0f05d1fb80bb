package status;

/**
 * Receives a status title and detail to show.
 */
public interface StatusListener {
    void postStatusUpdate(String title, String detail);
}
