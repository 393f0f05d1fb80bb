/*
 * Wraps an inflated screen root as a ScreenBinding and looks up its background image view once,
 * when constructed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import bindings.ScreenBinding;

import com.evdenix.app.R;

/** Binding of activity_continue_watching. */
public class ActivityContinueWatchingBinding extends ScreenBinding {
    public final ImageView background;

    public ActivityContinueWatchingBinding(View root) {
        super(root);
        // findViewById gives null when the root has no view with this id, and the final field then
        // stays null.
        background = root.findViewById(R.id.background);
    }
}
