// Compile stand-in for library-internal code (Lottie LottieCompositionFactory).
package x2;

import android.content.Context;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

public class m_2 {
    /**
     * Throws, where Lottie returns a result holding any error.
     */
    public static a0_2 d(InputStream stream, String cacheKey) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static a0_2 g(Context context, ZipInputStream stream, String cacheKey) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
