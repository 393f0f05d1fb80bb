package loading;

/**
 * Told when the awaited content is ready to be shown.
 */
public interface ReadyListener {
    /**
     * Called when the awaited content is ready, so that it can be made visible.
     */
    void showContent();
}
