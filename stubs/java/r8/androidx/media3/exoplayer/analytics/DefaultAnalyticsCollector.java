// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector that merged branches call (its private static
// lambda$onXxx$N listener bodies).
package r8.androidx.media3.exoplayer.analytics;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.util.List;

/** Listener bodies of the analytics collector, under their R8 names. */
public final class DefaultAnalyticsCollector {
    /**
     * The private constructor throws, so no instance exists here, and every static body below
     * throws instead of passing its event to the listener as the library's lambdas do.
     */
    private DefaultAnalyticsCollector() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /**
     * Where the library hands the player and these flags to the listener's onEvents, this stub
     * throws.
     */
    public static void A(DefaultAnalyticsCollector collector, Player player, AnalyticsListener listener, FlagSet flags) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void D(EventTime eventTime, Metadata metadata, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void H(EventTime eventTime, PlaybackParameters parameters, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void L(EventTime eventTime, List cues, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /**
     * In the library this body reports the position discontinuity with both positions; here it
     * throws.
     */
    public static void O(EventTime eventTime, int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void a(EventTime eventTime, TrackSelectionParameters parameters, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void c0(EventTime eventTime, Player.Commands commands, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void e0(EventTime eventTime, KeyRequestInfo keyRequestInfo, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void g(EventTime eventTime, AudioAttributes audioAttributes, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void j0(EventTime eventTime, CueGroup cueGroup, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void m0(EventTime eventTime, MediaItem mediaItem, int reason, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void p(EventTime eventTime, VideoSize videoSize, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void q(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void w(EventTime eventTime, Tracks tracks, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void z(EventTime eventTime, DeviceInfo deviceInfo, AnalyticsListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
