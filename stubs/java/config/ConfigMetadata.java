// Compile stand-in for library-internal code (firebase-config ConfigMetadataClient).
package config;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Its methods throw here instead of updating stored fetch metadata.
 */
public class ConfigMetadata {
    public static Date NO_BACKOFF;
    public Object lock;
    public SharedPreferences prefs;

    public void markThrottled() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void markFailed() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void setBackoff(int numFailedFetches, Date backoffEndTime) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
