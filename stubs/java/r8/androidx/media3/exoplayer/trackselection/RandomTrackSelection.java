// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.exoplayer.trackselection.RandomTrackSelection that merged branches call (the Factory's private lambda
// that builds one random selection).
package r8.androidx.media3.exoplayer.trackselection;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

/** Holder of the random selection factory body. */
public final class RandomTrackSelection {
    private RandomTrackSelection() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /** Factory body, under its R8 name. */
    public static final class Factory {
        private Factory() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public static ExoTrackSelection a(androidx.media3.exoplayer.trackselection.RandomTrackSelection.Factory factory, ExoTrackSelection.Definition definition) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
