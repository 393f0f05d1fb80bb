// Compile stand-in for library-internal code (androidx.core AutoScrollHelper.ClampedScroller).
package app.touch;

/**
 * Construction and computeScroll both throw here, unlike androidx's ClampedScroller.
 */
public final class ScrollState {
    public int rampUpTime;
    public int maxDuration;
    public long startTime;
    public long lastTime;
    public long startOffset;
    public int elapsed;
    public float scrollAmount;
    public float deltaX;
    public float deltaY;

    public ScrollState() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public float computeScroll(long now) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
