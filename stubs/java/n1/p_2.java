// Library alias: androidx.fragment.app.Fragment under its short name n1.p_2, with its renamed members.
package n1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y_2;

/**
 * Plain androidx fragment base. The short hooks ({@code R}, {@code P}) are called from the real
 * lifecycle methods; the short accessors hand on to the real ones.
 */
public class p_2 extends Fragment {
    /** The fragment's view while it exists (Fragment.mView). */
    public View W;
    /** The fragment's lifecycle with its coroutine-scope slot (Fragment.mLifecycleRegistry). */
    public y_2 f0 = new y_2(getLifecycle());
    /** Set by onResume overrides (Fragment.mCalled). */
    public boolean U;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        f0 = new y_2(getLifecycle());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        W = view;
        R(view, bundle);
    }

    public void R(View view, Bundle bundle) {
    }

    @Override
    public void onResume() {
        super.onResume();
        P();
    }

    public void P() {
        U = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        W = null;
    }

    /** Fragment.onActivityResult. */
    public void E(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /** Fragment.onActivityResult. */
    public void onResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public View W() {
        return requireView();
    }

}
