// Compile stand-in for library-internal code (Google measurement log).
package i6;

public class u0_2 {
    public s0_2 y;
    public s0_2 z;
    public s0_2 A;
    public s0_2 B;
    public s0_2 C;
    public s0_2 D;
    public s0_2 E;
    public s0_2 F;
    public s0_2 G;
}
