// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.extractor.text.SubtitleExtractor that merged branches call (its private lambda that queues parsed
// cues).
package r8.androidx.media3.extractor.text;

import androidx.media3.extractor.text.CuesWithTiming;

/** Cue output body of the subtitle extractor, under its R8 name. */
public final class SubtitleExtractor {
    private SubtitleExtractor() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void a(SubtitleExtractor extractor, CuesWithTiming cues) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
