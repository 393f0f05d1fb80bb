// Compile stand-in for library-internal code (firebase-installations InstallationTokenResult).
package app.remoteconfig.internal;

public class InstallationToken {
    public String value;
}
