package com.bumptech.glide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import widget.SortSelectionListener;

/**
 * Static helpers kept under this name: the app's single-choice picker and dagger-android's null check of an injector.
 */
public final class g_2 {
    private g_2() {
    }

    /** Dagger Preconditions.checkNotNull(reference, message, argument). */
    public static <T> T b(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArg));
        }
        return reference;
    }

    /** Shows a single-choice picker; a pick is reported to the listener and closes the picker. */
    public static void A(Context context, String title, String[] items, int checkedItem, final SortSelectionListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSortSelected(which);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
