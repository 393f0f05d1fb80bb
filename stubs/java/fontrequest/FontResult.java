// Compile stand-in for library-internal code (androidx.core FontRequestWorker.TypefaceResult).
package fontrequest;

import android.graphics.Typeface;

public final class FontResult {
    public final Typeface typeface;
    public final int resultCode;

    public FontResult(Typeface typeface, int resultCode) {
        // Throws; androidx stores both fields.
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
