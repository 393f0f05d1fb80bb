// Compile stand-in for library-internal code (firebase-config ConfigRealtimeHttpClient).
package app.remoteconfig.internal;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Both methods throw here instead of building a URL or setting up the connection.
 */
public class ConfigFetchClient {
    public String urlPath;

    public String buildUrl(String path) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void configureConnection(HttpURLConnection connection, String installationId, String authToken) throws IOException {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
