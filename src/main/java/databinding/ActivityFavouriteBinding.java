/*
 * Binds an inflated screen root through ScreenBinding and keeps its background image view, looked
 * up once at construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import bindings.ScreenBinding;

import com.evdenix.app.R;

/** Binding of activity_favourite. */
public class ActivityFavouriteBinding extends ScreenBinding {
    public final ImageView background;

    public ActivityFavouriteBinding(View root) {
        super(root);
        // A layout without the background id leaves this field null, because findViewById returns
        // null.
        background = root.findViewById(R.id.background);
    }
}
