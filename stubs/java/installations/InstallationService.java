// Compile stand-in for library-internal code (firebase-installations FirebaseInstallationsApi).
package installations;

public interface InstallationService {
}
