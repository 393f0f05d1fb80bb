// Compile stand-in for library-internal code (Lottie LottieResult).
package x2;

public class a0_2 {
    public Object a;
}
