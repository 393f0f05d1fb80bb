// Library alias: androidx.fragment.app.BackStackRecord (package-private in the library) under the name
// n1.BackStackRecord: a transaction of the given manager.
package n1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** A fragment transaction begun on the given manager. */
public class BackStackRecord {
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public BackStackRecord replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commitInternal: commit, or commitAllowingStateLoss. */
    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
