// Compile stand-in for library-internal code (androidx.emoji2 UnprecomputeTextOnModificationSpannable).
package emoji;

import android.text.Spannable;

public class EmojiSpannable {
    public EmojiSpannable(Spannable text) {
        // Throws; androidx wraps the given text.
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void setSpan(Object what, int start, int end, int flags) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
