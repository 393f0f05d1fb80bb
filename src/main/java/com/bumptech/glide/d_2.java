package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

/**
 * Static helpers kept under this name: the app's short toasts.
 */
public final class d_2 {
    private d_2() {
    }

    /** Shows a short toast with the given text. */
    public static void z(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows a short toast with the given string resource. */
    public static void y(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
