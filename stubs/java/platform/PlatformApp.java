// Compile stand-in for library-internal code (firebase-common FirebaseApp).
package platform;

public class PlatformApp {
    private PlatformApp() {
    }
}
