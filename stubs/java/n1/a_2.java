// Library alias: androidx.fragment.app.BackStackRecord under its short name n1.a_2 (h = replace, d = commitInternal).
package n1;

import androidx.fragment.app.Fragment;

/** BackStackRecord with its short-named members. */
public class a_2 extends BackStackRecord {
    /** BackStackRecord.mManager. */
    public final e0_2 p;
    /** BackStackRecord.mAddToBackStack; these transactions are never added to the back stack. */
    public boolean g;

    public a_2(e0_2 manager) {
        super(manager.manager);
        this.p = manager;
    }

    public a_2 h(int containerViewId, Fragment fragment) {
        replace(containerViewId, fragment);
        return this;
    }

    public int d(boolean allowStateLoss) {
        return commitInternal(allowStateLoss);
    }
}
