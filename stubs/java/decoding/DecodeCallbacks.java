// Compile stand-in for library-internal code (Glide Downsampler.DecodeCallbacks).
package decoding;

import android.graphics.Bitmap;

import java.io.IOException;

import bitmaps.BitmapPool;

public interface DecodeCallbacks {
    void onObtainBounds();

    void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) throws IOException;
}
