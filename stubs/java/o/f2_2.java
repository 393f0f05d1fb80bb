// Compile stand-in for library-internal code (an appcompat.widget listener with two int callbacks, a and h).
package o;

public interface f2_2 {
    void a(int value);

    void h(int value);
}
