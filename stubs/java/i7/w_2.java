// Compile stand-in for library-internal code (Lottie LottieFrameInfo).
package i7;

public class w_2 {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public Object f;
    public Object g;

    public w_2(int kind) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
