// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher that merged branches call (its private
// lambdas that hand one load or format event to a listener).
package r8.androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

/** Holder of the event dispatcher bodies. */
public final class MediaSourceEventListener {
    private MediaSourceEventListener() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /** Event dispatcher bodies, under their R8 names. */
    public static final class EventDispatcher {
        private EventDispatcher() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public static void c(androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount, androidx.media3.exoplayer.source.MediaSourceEventListener listener) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public static void d(androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher dispatcher, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData, androidx.media3.exoplayer.source.MediaSourceEventListener listener) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
