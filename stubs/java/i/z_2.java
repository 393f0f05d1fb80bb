// Compile stand-in for library-internal code (appcompat AppCompatDelegateImpl: D = mWindow, M = mActionMode,
// N = mActionModeView, O = mActionModePopup, P = mShowActionModePopup, Q = mFadeAnim, T = mSubDecor,
// p = checkCloseActionMenu, H = updateBackInvokedCallbackState).
package i;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

public class z_2 {
    public Window D;
    public m.a_2 M;
    public View N;
    public PopupWindow O;
    public Runnable P;
    public q0.a1_2 Q;
    public ViewGroup T;

    public void p(n.k_2 menu) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void H() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
