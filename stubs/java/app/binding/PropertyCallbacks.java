// Library alias: androidx.databinding.PropertyChangeRegistry under the name app.binding.PropertyCallbacks.
package app.binding;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

/** PropertyChangeRegistry with notifyChange(sender, propertyId). */
public class PropertyCallbacks extends PropertyChangeRegistry {
    public void notifyChange(Observable sender, int propertyId) {
        notifyCallbacks(sender, propertyId, null);
    }
}
