// Library alias: androidx.appcompat.app.AlertDialog.Builder under the name dialogs.DialogBuilder, whose settings
// are written straight into its params (the real builder's P).
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context).setTitle(params.title);
        if (params.singleChoice) {
            builder.setSingleChoiceItems(params.items, params.checkedItem, params.listener);
        } else {
            builder.setItems(params.items, params.listener);
        }
        return builder.create();
    }
}
