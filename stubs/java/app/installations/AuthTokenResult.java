// Compile stand-in for library-internal code (firebase-installations InstallationTokenResult).
package app.installations;

public class AuthTokenResult {
    public String token;
}
