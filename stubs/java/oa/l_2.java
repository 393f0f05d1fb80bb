// Compile stand-in for library-internal code (kotlin.Unit).
package oa;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
