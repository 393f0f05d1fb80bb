// Compile stand-in for library-internal code (FragmentManager.LaunchedFragmentInfo: s = who, t = request code).
package n1;

public class b0_2 {
    public String s;
    public int t;
}
