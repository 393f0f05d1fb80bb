/*
 * On every broadcast, posts a BootStartRunnable carrying the context, 7 and the intent to a
 * Handler on the current looper, to run 3.5 seconds later.
 */
package com.evdenix.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import boot.BootStartRunnable;

public class BootUpReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        new Handler().postDelayed(new BootStartRunnable(
                context, 7, intent), 3500);
    }
}
