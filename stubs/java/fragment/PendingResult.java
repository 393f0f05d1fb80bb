// Compile stand-in for library-internal code (androidx.fragment FragmentManager.LaunchedFragmentInfo).
package fragment;

public class PendingResult {
    public String who;
    public int requestCode;
}
