// Library alias: androidx.fragment.app.FragmentManager under its short name n1.e0_2 (a view of the real manager).
package n1;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;

/** The real FragmentManager seen through its short-named members. */
public class e0_2 {
    public final FragmentManager manager;
    /** FragmentManager.mLaunchedFragments (library-internal; this view keeps none). */
    public final ArrayDeque<Object> C = new ArrayDeque<>();
    /** FragmentManager.mFragmentStore (library-internal). */
    public final Store c = new Store();

    public e0_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** isLoggingEnabled. */
    public static boolean E(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    /** execSingleAction: runs the transaction now. */
    public void y(a_2 record, boolean allowStateLoss) {
        if (allowStateLoss) {
            record.transaction.commitNowAllowingStateLoss();
        } else {
            record.transaction.commitNow();
        }
    }

    /** Compile stand-in for library-internal code (FragmentStore). */
    public static class Store {
        public p_2 j(String who) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
