/*
 * Click listener that closes the AlertDialog it was given. Every action code, including codes not
 * listed, ends in dialog.dismiss(), so the code identifies the call site and changes nothing about
 * the behaviour. HomeActivity uses action 0 for the cancel button of its update prompt.
 */
package com.evdenix.app.ui.home;

import android.app.AlertDialog;
import android.view.View;

import com.evdenix.app.ui.live.LiveFragment;

public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Must be non-null, because every branch calls dismiss on it and a null dialog would throw
     * NullPointerException on click.
     */
    public final AlertDialog dialog;
    public final int action;

    public DialogDismissListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 19 and the default all dismiss the dialog, so a new action code behaves the
        // same way even without its own case.
        switch (action) {
            // This branch serves the update prompt's cancel button in HomeActivity. Dismissing the
            // dialog lets the user carry on without updating.
            case 0: {
                int flag = HomeActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            }
            case 1:
                dialog.dismiss();
                break;
            case 2: {
                String[] items = LiveFragment.items;
                dialog.dismiss();
                break;
            }
            case 3: {
                String[] items = LiveFragment.items;
                dialog.dismiss();
                break;
            }
            case 4: {
                String[] items = LiveFragment.items;
                dialog.dismiss();
                break;
            }
            case 5: {
                String[] items = LiveFragment.items;
                dialog.dismiss();
                break;
            }
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }

}
