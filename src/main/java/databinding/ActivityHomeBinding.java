/*
 * Binds an inflated root through ScreenBinding and caches the background image view it finds at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import bindings.ScreenBinding;

import com.evdenix.app.R;

/** Binding of activity_home. */
public class ActivityHomeBinding extends ScreenBinding {
    public final ImageView background;

    public ActivityHomeBinding(View root) {
        super(root);
        // The field stays null when this root holds no view with the background id.
        background = root.findViewById(R.id.background);
    }
}
