// Compile stand-in for library-internal code (Lottie network NetworkCache).
package app.delegate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each method throws, while Lottie's network cache works on files instead.
 */
public class c_2 {
    public static String n(String url, b_2 extension, boolean isTemp) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public File t(String url, InputStream stream, b_2 extension) throws IOException {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public File r() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
