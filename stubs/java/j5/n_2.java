// Compile stand-in for library-internal code (Glide Util).
package j5;

public class n_2 {
    public static char[] a;
}
