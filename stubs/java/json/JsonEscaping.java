// Compile stand-in for library-internal code (Moshi JsonUtf8Writer.REPLACEMENT_CHARS).
package json;

public final class JsonEscaping {
    public static String[] replacementChars;

    private JsonEscaping() {
    }
}
