/*
 * Builds the app's two kinds of dialog. confirm inflates the message layout, fills in its title
 * and text, makes the window background transparent and wires the yes and cancel buttons through
 * ActionClickListener. chooseOne shows a stock single-choice list.
 */
package com.evdenix.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.evdenix.app.R;
import com.evdenix.app.ui.home.ActionClickListener;

import widget.SortSelectionListener;

/**
 * The app's dialogs.
 */
public final class Dialogs {
    private Dialogs() {
    }

    /** Asks to confirm an action in the app's message dialog; "yes" closes it and runs the action, "cancel" only closes it. */
    public static void confirm(Activity activity, int titleRes, int messageRes, Runnable onConfirm) {
        // The layout is inflated without a parent because the dialog becomes its container through
        // setView.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_message, null);
        ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(titleRes);
        ((TextView) dialogView.findViewById(R.id.dialog_text)).setText(messageRes);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView).create();
        // getWindow can return null, so the background is set only when a window exists.
        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own background show,
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogView.findViewById(R.id.yes_button).setOnClickListener(new ActionClickListener(dialog, onConfirm));
        // The cancel button gets the same listener type with a null action.
        dialogView.findViewById(R.id.cancel_button).setOnClickListener(new ActionClickListener(dialog, null));
        dialog.show();
    }

    /** Shows a single-choice picker; a pick is reported to the listener and closes the picker. */
    public static void chooseOne(Context context, String title, String[] items, int checkedItem, final SortSelectionListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items of the entry tapped.
                        listener.onSortSelected(which);
                        // The picker closes only after the listener returns.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
