// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.extractor.mp4.FragmentedMp4Extractor that merged branches call (its private lambda that outputs
// reordered SEI samples).
package r8.androidx.media3.extractor.mp4;

import androidx.media3.common.util.ParsableByteArray;

/** SEI output body of the fragmented MP4 extractor, under its R8 name. */
public final class FragmentedMp4Extractor {
    private FragmentedMp4Extractor() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void c(FragmentedMp4Extractor extractor, long presentationTimeUs, ParsableByteArray seiBuffer) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
