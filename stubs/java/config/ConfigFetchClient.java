// Compile stand-in for library-internal code (firebase-config ConfigRealtimeHttpClient).
package config;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

import identity.IdentityProvider;
import platform.PlatformApp;
import time.Clock;

/**
 * The constructor and every method throw UnsupportedOperationException here, where Firebase's
 * realtime client opens, watches and retries the update connection; the fields are plain public
 * slots.
 */
public class ConfigFetchClient {
    public ConfigFetchClient(PlatformApp app, IdentityProvider identityProvider, FetchHandler fetchHandler, ConfigCache configCache, Context context, LinkedHashSet listeners, FetchMetadata fetchMetadata, ScheduledExecutorService executor) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void scheduleConnection(long delayMillis) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Clock clock;
    public HttpURLConnection connection;
    public int retriesRemaining;
    public ConfigMetadata metadataClient;
    public boolean inBackground;

    public static boolean isRetryableCode(int statusCode) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static String readErrorMessage(InputStream errorStream) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public AutoFetch startAutoFetch(HttpURLConnection connection) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void onConnectionLost() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void closeStreams(InputStream inputStream, InputStream errorStream) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void setRunning(boolean running) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void updateBackoff(Date now) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void notifyError(configerrors.ServerException error) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void scheduleRetry() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
