package com.bumptech.glide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The app's confirmation dialog, kept under this name.
 */
public final class f_2 {
    private f_2() {
    }

    /** Asks to confirm an action (title and message resources); the action runs only on "yes". */
    public static void u(Activity activity, int titleRes, int messageRes, final Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(com.evdenix.app.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(com.evdenix.app.R.string.cancel, null)
                .show();
    }
}
