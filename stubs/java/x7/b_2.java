// Stand-in for the R8-relocated null-safe equals helper (threetenbp Jdk8Methods.equals) under its short name.
package x7;

import java.util.Objects;

public final class b_2 {
    public static boolean l(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
