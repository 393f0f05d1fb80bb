// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.exoplayer.analytics.MediaMetricsListener that merged branches call (its private lambda bodies that
// report to the platform metrics session).
package r8.androidx.media3.exoplayer.analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/** Metrics reporting bodies of the media metrics listener, under their R8 names. */
public final class MediaMetricsListener {
    private MediaMetricsListener() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void a(MediaMetricsListener listener, PlaybackErrorEvent event) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void b(MediaMetricsListener listener, PlaybackMetrics metrics) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void c(MediaMetricsListener listener, NetworkEvent event) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void d(MediaMetricsListener listener, TrackChangeEvent event) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void e(MediaMetricsListener listener, PlaybackStateEvent event) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
