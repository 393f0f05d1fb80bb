// Compile stand-in for library-internal code (a media3 receiver of decoded CuesWithTiming).
package common;

import androidx.media3.extractor.text.CuesWithTiming;

public class CueHandler {
    public void handle(CuesWithTiming cues) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
