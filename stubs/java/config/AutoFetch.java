// Compile stand-in for library-internal code (firebase-config ConfigAutoFetch).
package config;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class AutoFetch {
    public URLConnection connection;

    /**
     * Throws instead of reading the update stream.
     */
    public void listen(InputStream inputStream) throws IOException {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
