// Compile stand-in for library-internal code: the R8-renamed internals of androidx.media3.ui.PlayerView that merged
// branches call (its private lambda that shows an image output bitmap).
package r8.androidx.media3.ui;

import android.graphics.Bitmap;

/** Image output body of the player view, under its R8 name. */
public final class PlayerView {
    private PlayerView() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void a(PlayerView view, Bitmap bitmap) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
