// Compile stand-in for library-internal code: the R8-renamed internals of androidx.media3.extractor.BinarySearchSeeker
// that merged branches reach (its protected SeekTimestampConverter interface).
package r8.androidx.media3.extractor;

/** Holder of the seek timestamp converter type. */
public final class BinarySearchSeeker {
    private BinarySearchSeeker() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /** Turns a seek time into the unit the binary search runs in. */
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
