// Compile stand-in for library-internal code (Google measurement config flags).
package i6;

public class e0_2 {
    public static Object k0;
}
