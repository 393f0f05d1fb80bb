// Compile stand-in for library-internal code (firebase-installations InstallationTokenResult).
package installations;

public class InstallationToken {
}
