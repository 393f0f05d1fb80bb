// Library alias: androidx.fragment.app.Fragment under the name app.fragment.AppFragment (the base of
// app.ui.BaseFragment), with the renamed fields and members that class uses.
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

/** Fragment base that exposes the parent fragment and the lifecycle as fields. */
public class AppFragment extends BaseFragment {
    /** Fragment.mParentFragment, when it is an AppFragment. */
    public AppFragment parentFragment;
    /** Fragment.mLifecycleRegistry. */
    public Lifecycle lifecycle = getLifecycle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        parentFragment = parent instanceof AppFragment ? (AppFragment) parent : null;
        lifecycle = getLifecycle();
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
