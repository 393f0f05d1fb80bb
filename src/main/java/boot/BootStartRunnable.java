package boot;

import android.content.Context;
import android.content.Intent;

import com.evdenix.app.ui.intro.IntroActivity;

/**
 * Posted by the boot receiver; kind 7 opens the app's intro screen once the device has booted.
 */
public final class BootStartRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public BootStartRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        // For kind 7, the target must be a Context and the argument the received Intent; any other
        // kind does nothing.
        if (kind == 7) {
            Context context = (Context) target;
            Intent intent = (Intent) argument;
            // The action is checked, so any other broadcast leaves the app closed.
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                Intent start = new Intent(context, IntroActivity.class);
                // NEW_TASK lets a non-activity context, such as a receiver's, start the activity.
                start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(start);
            }
        }
    }
}
