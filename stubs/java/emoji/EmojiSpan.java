// Compile stand-in for library-internal code (androidx.emoji2 TypefaceEmojiSpan).
package emoji;

public class EmojiSpan {
    public EmojiSpan(EmojiGlyph glyph) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
