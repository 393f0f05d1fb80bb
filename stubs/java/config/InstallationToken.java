// Compile stand-in for library-internal code (firebase-installations InstallationTokenResult).
package config;

public class InstallationToken {
}
