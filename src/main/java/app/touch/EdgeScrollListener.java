/*
 * Turns touches near the edges of a view into a scroll speed for a list. onTouch computes a signed
 * delta per axis with computeDelta and stores both in scrollState. When canScrollFurther finds the
 * list can still move in the vertical direction, onTouch starts scrollTask either at once or after
 * the tap timeout. computeEdgeFraction maps closeness to an edge onto 0..1, which is then shaped
 * by an accelerating curve, scaled by the view size and clamped between per-axis speed limits. The
 * edgeActive, scrollPending and scrollPosted flags carry state between touch events, and
 * advanceScroll runs on release or cancel.
 */
package app.touch;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import listwidget.ScrollableListView;

import tasks.TaskRunnable;

/**
 * A touch listener that will "scroll" a view if the touch-point travels into
 * the view's scrolling region. For example, while receiving drag events, the
 * list can be scrolled while the touch-point is held outside the list.
 */
public final class EdgeScrollListener implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public boolean scrollPending;
    public boolean scrollPosted;
    public boolean touchActive;
    public boolean edgeActive;
    public boolean enabled;
    public TaskRunnable scrollTask;
    public final ScrollState scrollState = new ScrollState();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * Per-axis arrays use index 0 for x and 1 for y. edgeRatio is the fraction of the touched
     * view's size that is treated as the scroll edge.
     */
    public final float[] edgeRatio = {0.0f, 0.0f};
    /**
     * Caps the edge zone size that computeDelta derives from edgeRatio; Float.MAX_VALUE leaves the
     * ratio uncapped.
     */
    public final float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] rampSpeed = {0.0f, 0.0f};
    public final float[] minSpeed = {0.0f, 0.0f};
    public final float[] maxSpeed = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final ScrollableListView view;
    public final int mode;
    public final int delayMillis;
    public final ScrollableListView listView;

    /**
     * Create a new EdgeScrollListener, acting on the given list view.
     *
     * @param v The view on which scrolling should be performed.
     */
    public EdgeScrollListener(ScrollableListView v) {
        this.scrollState.startTime = Long.MIN_VALUE;
        this.scrollState.lastTime = -1L;
        this.scrollState.startOffset = 0L;
        this.view = v;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Each speed limit is rounded to a whole number before dividing by 1000. At density 2.0,
        // the max is (int)3150.5 / 1000 = 3.15 and the min is (int)630.5 / 1000 = 0.63.
        float maxSpeedValue = (int) (1575.0f * density + 0.5f) / 1000.0f;
        this.maxSpeed[0] = maxSpeedValue;
        this.maxSpeed[1] = maxSpeedValue;
        float minSpeedValue = (int) (density * 315.0f + 0.5f) / 1000.0f;
        this.minSpeed[0] = minSpeedValue;
        this.minSpeed[1] = minSpeedValue;
        // Mode is fixed at 1, so computeEdgeFraction keeps full speed for touches past the edge
        // while an edge scroll is active.
        this.mode = 1;
        this.maxVelocity[0] = Float.MAX_VALUE;
        this.maxVelocity[1] = Float.MAX_VALUE;
        this.edgeRatio[0] = 0.2f;
        this.edgeRatio[1] = 0.2f;
        this.rampSpeed[0] = 0.001f;
        this.rampSpeed[1] = 0.001f;
        this.delayMillis = TAP_TIMEOUT;
        this.scrollState.rampUpTime = 500;
        this.scrollState.maxDuration = 500;
        this.listView = v;
    }

    public static float clamp(float v, float min, float max) {
        return v > max ? max : (v < min ? min : v);
    }

    public final float computeDelta(int axis, float touchPos, float dim, float viewPos) {
        // A touch in the zone at the leading side gives a negative curve, and one at the trailing
        // side gives a positive curve.
        float edgeSize = clamp(this.edgeRatio[axis] * dim, 0.0f, this.maxVelocity[axis]);
        float deltaMin = this.computeEdgeFraction(touchPos, edgeSize);
        float deltaMax = this.computeEdgeFraction(dim - touchPos, edgeSize);
        // Example with dim 1000 and a touch at 950: the edge is 200, the leading fraction is 0 and
        // the trailing fraction is 1 - 50/200 = 0.75. The curve is therefore 0.75, which the
        // interpolator squares to 0.5625 under its default factor.
        float curve = deltaMax - deltaMin;
        if (curve < 0.0f) {
            // The interpolator is only fed non-negative input, so the sign is removed before
            // shaping and put back afterwards.
            curve = -this.interpolator.getInterpolation(-curve);
            curve = EdgeScrollListener.clamp(curve, -1.0f, 1.0f);
        } else {
            curve = curve > 0.0f ? this.interpolator.getInterpolation(deltaMax - deltaMin) : 0.0f;
            curve = EdgeScrollListener.clamp(curve, -1.0f, 1.0f);
        }
        if (curve == 0.0f) {
            return 0.0f;
        }
        float rs = this.rampSpeed[axis];
        float minDelta = this.minSpeed[axis];
        float maxDelta = this.maxSpeed[axis];
        // Speed scales with the scrolled view's size at 0.001 per pixel, so a 1000-pixel view
        // gives 1.0. The product with the shaped curve is clamped to [minSpeed, maxSpeed] before
        // the sign is reapplied. For example, 1.0 * 0.5625 is raised to the 0.63 minimum at
        // density 2.0.
        float speed = viewPos * rs;
        float delta = curve > 0.0f ? EdgeScrollListener.clamp(speed * curve, minDelta, maxDelta) : -EdgeScrollListener.clamp(speed * -curve, minDelta, maxDelta);
        return delta;
    }

    public final float computeEdgeFraction(float viewCoord, float edgeSize) {
        // A zero edge zone would divide by zero below, so it yields no scroll.
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        int i = this.mode;
        if (i == 0 || i == 1) {
            // Inside the zone the fraction falls linearly from 1 at the edge to 0 at the zone's
            // inner boundary; coordinate 50 in a 200 zone gives 0.75. Coordinates beyond the zone
            // give 0.
            if (viewCoord < edgeSize) {
                if (viewCoord >= 0.0f) {
                    return 1.0f - viewCoord / edgeSize;
                }
                // Outside the view: keep full speed only while already scrolling in mode 1
                if (this.edgeActive && i == 1) {
                    return 1.0f;
                }
            }
            return 0.0f;
        }
        // Mode 2 only reacts past the edge, and the fraction grows with the distance outside: -100
        // with a 200 zone gives 0.5.
        if (i == 2 && viewCoord < 0.0f) {
            return viewCoord / -edgeSize;
        }
        return 0.0f;
    }

    public final void advanceScroll() {
        // Once a scroll task has been posted, a release only clears edgeActive, so the next touch
        // checks again whether to start a scroll.
        if (this.scrollPosted) {
            this.edgeActive = false;
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Elapsed time is clamped to [0, maxDuration] before computeScroll derives the scroll
        // amount for this moment. For example, 700 ms with the 500 ms limit stores 500.
        int elapsed = (int) (now - this.scrollState.startTime);
        int maxDuration = this.scrollState.maxDuration;
        if (elapsed > maxDuration) {
            this.scrollState.elapsed = maxDuration;
        } else if (elapsed >= 0) {
            this.scrollState.elapsed = elapsed;
        } else {
            this.scrollState.elapsed = 0;
        }
        this.scrollState.scrollAmount = this.scrollState.computeScroll(now);
        this.scrollState.lastTime = now;
    }

    public final boolean canScrollFurther() {
        int curPos;
        ScrollState ss = this.scrollState;
        float axis = ss.deltaY;
        // Only the vertical delta decides. Its sign gives the direction, and a zero delta gives
        // 0/0 = NaN, which casts to 0 and returns false.
        int dy = (int) (axis / Math.abs(axis));
        if (dy == 0) {
            return false;
        }
        ScrollableListView list = this.listView;
        int count = list.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = list.getChildCount();
        int lastPos = childCount - 1;
        if (dy > 0) {
            curPos = list.getFirstVisiblePosition();
            // Scrolling down is possible while items remain below the visible ones or the last
            // child extends past the list's bottom.
            if (curPos + childCount < count || list.getChildAt(lastPos).getBottom() > list.getHeight()) {
                return true;
            }
        } else if (dy < 0) {
            curPos = list.getFirstVisiblePosition();
            // Scrolling up is possible while items come before the first visible one or the first
            // child starts above the top.
            if (curPos > 0 || list.getChildAt(0).getTop() < 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Every path returns false, which leaves each event to the view's own handling.
        if (!this.enabled) {
            return false;
        }
        int action = event.getActionMasked();
        // Masked actions 0, 2, 1 and 3 are down, move, up and cancel. Down also resets the
        // per-gesture flags before the shared move handling.
        switch (action) {
            case 0: {
                this.touchActive = true;
                this.scrollPending = false;
            }
            // fall through
            case 2: {
                // Position is measured against the touched view's size, while speed is scaled by
                // the scrolled list's size.
                float dx = this.computeDelta(0, event.getX(), (float) v.getWidth(), (float) this.view.getWidth());
                float dy = this.computeDelta(1, event.getY(), (float) v.getHeight(), (float) this.view.getHeight());
                this.scrollState.deltaX = dx;
                this.scrollState.deltaY = dy;
                // While an edge scroll is already active, only the deltas are refreshed.
                if (this.edgeActive) break;
                if (this.canScrollFurther()) {
                    if (this.scrollTask == null) {
                        this.scrollTask = new TaskRunnable(4, this);
                    }
                    this.edgeActive = true;
                    this.scrollPosted = true;
                    // The first start in a gesture is posted with the tap-timeout delay. Once
                    // scrollPending is set, or when the delay is not positive, the task runs at
                    // once.
                    if (this.scrollPending || this.delayMillis <= 0) {
                        this.scrollTask.run();
                    } else {
                        this.view.postOnAnimationDelayed(this.scrollTask, this.delayMillis);
                    }
                    this.scrollPending = true;
                }
                break;
            }
            case 1:
            case 3: {
                this.advanceScroll();
            }
        }
        return false;
    }
}
