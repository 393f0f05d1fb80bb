// Compile stand-in for library-internal code (androidx.core FontsContractCompat.FontRequestCallback).
package fontrequest;

import android.graphics.Typeface;

public class FontCallback {
    public void onTypefaceReady(Typeface typeface) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
