package com.evdenix.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short toasts.
 */
public final class Toasts {
    private Toasts() {
    }

    /** Shows a short toast with the given text. */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows a short toast with the given string resource. */
    public static void show(Context context, int resId) {
        // An int is taken as a string resource id. A number meant to be displayed must be passed
        // as a String.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
