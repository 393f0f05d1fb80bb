// Compile stand-in for library-internal code (firebase-config FirebaseRemoteConfigFetchThrottledException).
package configerrors;

public class ThrottledException extends Exception {
}
