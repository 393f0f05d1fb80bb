// Library alias: androidx.appcompat.app.AlertController.AlertParams under the name dialogs.DialogParams, the
// settings of a dialog being built.
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence[] items;
    public DialogInterface.OnClickListener listener;
    public int checkedItem = -1;
    public boolean singleChoice;

    public DialogParams(Context context) {
        this.context = context;
    }
}
