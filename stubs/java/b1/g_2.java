// Library alias: androidx.databinding.PropertyChangeRegistry under its short name b1.g_2 (c = notifyCallbacks).
package b1;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

/** PropertyChangeRegistry with a short-named notify. */
public class g_2 extends PropertyChangeRegistry {
    public void c(Observable sender, int propertyId) {
        notifyCallbacks(sender, propertyId, null);
    }
}
