// Compile stand-in for library-internal code (leanback WindowAlignment.Axis: i = size, j = paddingMin,
// k = paddingMax).
package androidx.leanback.widget;

public class z0_2 {
    public int i;
    public int j;
    public int k;
}
