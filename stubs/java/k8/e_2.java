// Compile stand-in for library-internal code (the config type of the Lottie network fetcher that
// MultiDelegate's kind 0 is built with).
package k8;

public final class e_2 {
    private e_2() {
    }
}
