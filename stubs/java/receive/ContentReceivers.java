// Compile stand-in for library-internal code (androidx.core ViewCompat.performReceiveContent).
package receive;

import android.view.View;

import androidx.core.view.ContentInfoCompat;

public final class ContentReceivers {
    private ContentReceivers() {
    }

    /**
     * This throws instead of dispatching the payload to the view.
     */
    public static ContentInfoCompat perform(View view, ContentInfoCompat payload) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
