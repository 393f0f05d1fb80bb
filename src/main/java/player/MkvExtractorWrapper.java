/*
 * Passes each Extractor call through to a single MatroskaExtractor, returning its result or
 * letting its IOException propagate unchanged. The wrapper holds no state beyond that reference.
 * The Extractor call order therefore governs the wrapped extractor directly: sniff, then init with
 * an output, then repeated read with seek in between, then release.
 */
package player;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SniffFailure;
import androidx.media3.extractor.mkv.MatroskaExtractor;

import java.io.IOException;
import java.util.List;

/**
 * The Matroska extractor the player's extractors factory puts in place of each MatroskaExtractor;
 * every call goes to the wrapped extractor, which is also its underlying implementation.
 */
public final class MkvExtractorWrapper implements Extractor {
    /**
     * Set once at construction. Every method below acts on this one instance, so its parsing state
     * is the wrapper's state.
     */
    public final MatroskaExtractor extractor;

    public MkvExtractorWrapper(MatroskaExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return extractor.sniff(input);
    }

    @Override
    public List<SniffFailure> getSniffFailureDetails() {
        return extractor.getSniffFailureDetails();
    }

    @Override
    public void init(ExtractorOutput output) {
        extractor.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        extractor.release();
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        return extractor;
    }
}
