// Library alias: androidx.fragment.app.BackStackRecord under its short name n1.a_2 (h = replace), as
// LiveViewClickListener's inlined commitNow uses it.
package n1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** A fragment transaction begun on the given manager, with its short-named members. */
public class a_2 {
    public final FragmentTransaction transaction;
    /** BackStackRecord.mManager. */
    public final e0_2 p;
    /** BackStackRecord.mAddToBackStack; these transactions are never added to the back stack. */
    public boolean g;

    public a_2(e0_2 manager) {
        this.transaction = manager.manager.beginTransaction();
        this.p = manager;
    }

    public a_2 h(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }
}
