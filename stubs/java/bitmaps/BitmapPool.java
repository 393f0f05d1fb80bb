// Compile stand-in for library-internal code (Glide BitmapPool).
package bitmaps;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
