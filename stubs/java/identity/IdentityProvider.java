// Compile stand-in for library-internal code (firebase-installations FirebaseInstallationsApi).
package identity;

public interface IdentityProvider {
}
