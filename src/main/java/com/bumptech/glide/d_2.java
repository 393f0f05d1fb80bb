package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Static helpers kept under this name: the app's short toasts, and Kotlin's {@code use {}} close step.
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

    /** Kotlin closeFinally: closes the resource, keeping the first failure. */
    public static void r(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
