// Compile stand-in for library-internal code (value type returned by a Lottie LottieValueCallback).
package x2;

public class h0_2 {
    private h0_2() {
    }
}
