// Compile stand-in for library-internal code (R8-merged class whose instance serves as Room's ProcessLock monitor).
package i7;

public class f_2 {
    public f_2(int kind) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
