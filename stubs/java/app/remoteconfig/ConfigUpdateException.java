// Compile stand-in for library-internal code (firebase-config FirebaseRemoteConfigClientException).
package app.remoteconfig;

public class ConfigUpdateException extends Exception {
    public ConfigUpdateException(String message, Throwable cause) {
        // Throws, unlike the library exception's constructor.
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
