// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher that merged branches call (its private
// lambda that reports an audio session id).
package r8.androidx.media3.exoplayer.audio;

/** Holder of the event dispatcher body. */
public final class AudioRendererEventListener {
    private AudioRendererEventListener() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /** Event dispatcher body, under its R8 name. */
    public static final class EventDispatcher {
        private EventDispatcher() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public static void k(androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher dispatcher, int value) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
