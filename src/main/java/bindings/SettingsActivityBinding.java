/*
 * Adds the settings background image, looked up once by id when the binding is created; it is null
 * if the layout lacks that id.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import com.evdenix.app.R;

/** Binding of activity_settings. */
public class SettingsActivityBinding extends ScreenBinding {
    public final ImageView backgroundImage;

    public SettingsActivityBinding(View root) {
        super(root);
        backgroundImage = root.findViewById(R.id.background_image);
    }
}
