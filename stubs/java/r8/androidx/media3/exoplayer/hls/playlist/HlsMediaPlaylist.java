// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Interstitial that merged branches call (its private static
// comparator lambda over client-defined attributes).
package r8.androidx.media3.exoplayer.hls.playlist;

/** Holder of the interstitial comparator body. */
public final class HlsMediaPlaylist {
    private HlsMediaPlaylist() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /** Interstitial comparator body, under its R8 name. */
    public static final class Interstitial {
        private Interstitial() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public static int a(androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.ClientDefinedAttribute lhs, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.ClientDefinedAttribute rhs) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
