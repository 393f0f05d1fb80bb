// Compile stand-in for library-internal code (Okio Options, built by Moshi JsonReader.Options.of).
package buffer;

public final class SelectOptions {
    private SelectOptions() {
    }

    public static SelectOptions of(Bytes... byteStrings) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
