// Compile stand-in for library-internal code: the R8-renamed internals of
// androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment that merged branches call (its private static
// comparator lambda).
package r8.androidx.media3.extractor.metadata.mp4;

/** Holder of the segment comparator body. */
public final class SlowMotionData {
    private SlowMotionData() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /** Segment comparator body, under its R8 name. */
    public static final class Segment {
        private Segment() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public static int a(androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment lhs, androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment rhs) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
