// Compile stand-in for library-internal code (firebase-config FirebaseRemoteConfigServerException).
package configerrors;

public class ServerException extends Exception {
    public ServerException(int httpStatusCode, int code, String message) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
