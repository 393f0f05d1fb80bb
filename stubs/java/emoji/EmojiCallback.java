// Compile stand-in for library-internal code (androidx.emoji2 EmojiProcessor.EmojiProcessCallback).
package emoji;

public interface EmojiCallback {
    boolean handleEmoji(CharSequence text, int start, int end, EmojiGlyph glyph);

    Object getResult();
}
