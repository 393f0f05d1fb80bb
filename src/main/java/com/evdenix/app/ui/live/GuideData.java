/*
 * Immutable value holding the guide's channel list, its schedule map and the time window in
 * milliseconds, with value equality over all four fields.
 */
package com.evdenix.app.ui.live;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class GuideData {

    public final ArrayList channels;
    public final LinkedHashMap schedules;
    public final long startMs;
    public final long endMs;

    public GuideData(ArrayList channels, LinkedHashMap schedules, long start, long end) {
        this.channels = channels;
        this.schedules = schedules;
        this.startMs = start;
        this.endMs = end;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GuideData)) {
                return false;
            }
            GuideData data = (GuideData) obj;
            // Two instances are equal only when the lists and maps are equal element by element
            // and both bounds match.
            if (!channels.equals(data.channels) || !schedules.equals(data.schedules) || startMs != data.startMs || endMs != data.endMs) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the standard 31-multiplier hash, and each long is folded by XORing its high and low
     * halves: startMs = 2^32 + 1 gives 1 ^ 1 = 0.
     */
    public int hashCode() {
        int channelsHash = channels.hashCode() * 31;
        int result = (schedules.hashCode() + channelsHash) * 31;
        long start = this.startMs;
        long end = this.endMs;
        return ((result + ((int) (start ^ (start >>> 32)))) * 31) + ((int) ((end >>> 32) ^ end));
    }

    public String toString() {
        return "GuideData(channels=" + channels + ", schedules=" + schedules + ", startMs=" + startMs + ", endMs=" + endMs + ")";
    }
}
