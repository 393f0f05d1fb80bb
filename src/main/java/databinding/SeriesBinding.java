/*
 * Binds an inflated root through ScreenBinding and caches its background image view, found once at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import bindings.ScreenBinding;

import com.evdenix.app.R;

/** Binding of activity_series. */
public class SeriesBinding extends ScreenBinding {
    public final ImageView background;

    public SeriesBinding(View root) {
        super(root);
        // If the layout lacks the background id, findViewById returns null and so does this field.
        background = root.findViewById(R.id.background);
    }
}
