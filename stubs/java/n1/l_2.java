// Compile stand-in for library-internal code (DialogFragment: s0 = mShowsDialog, w0 = mDialog).
package n1;

import android.app.Dialog;

public class l_2 extends p_2 {
    public boolean s0;
    public Dialog w0;
}
