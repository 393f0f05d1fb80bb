// Compile stand-in for library-internal code (Glide BitmapEncoder; e = encode).
package w4;

import java.io.File;

import n4.h_2;
import p4.z_2;

public class b_2 {
    public boolean e(z_2 resource, File file, h_2 options) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
