// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.exoplayer.trackselection.DefaultTrackSelector that merged branches call (its private TrackInfo.Factory
// interface and the static lambdas of selectImageTrack and selectTextTrack). Parameters is the real nested class,
// inherited.
package r8.androidx.media3.exoplayer.trackselection;

import android.content.Context;

import androidx.media3.common.TrackGroup;

import java.util.List;

/** Track-info factory type and selection bodies of the default track selector, under their R8 names. */
public class DefaultTrackSelector extends androidx.media3.exoplayer.trackselection.DefaultTrackSelector {
    /** Holder of the track-info factory type. */
    public abstract static class TrackInfo {
        /** Builds the track infos of one track group. */
        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    private DefaultTrackSelector(Context context) {
        super(context);
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static List b(Parameters parameters, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static List f(Parameters parameters, String selectedAudioLanguage, String preferredTextLanguage, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
