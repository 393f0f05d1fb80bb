// Compile stand-in for library-internal code (androidx.emoji2 TypefaceEmojiRasterizer).
package emoji;

public class EmojiGlyph {
    public int flags;
}
