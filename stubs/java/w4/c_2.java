// Compile stand-in for library-internal code (Glide LazyBitmapDrawableResource / BitmapResource).
package w4;

import android.content.res.Resources;
import android.graphics.Bitmap;
import p4.z_2;

public class c_2 implements z_2 {
    /**
     * Both constructors throw, unlike Glide's, which wrap their arguments.
     */
    public c_2(Resources resources, z_2 resource) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public c_2(Bitmap bitmap, q4.a_2 bitmapPool) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
