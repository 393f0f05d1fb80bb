// Compile stand-in for library-internal code (an appcompat.widget listener with an (int, float) callback l).
package o;

public interface y0_2 {
    void l(int position, float offset);
}
