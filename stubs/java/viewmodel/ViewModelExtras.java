// Library alias: androidx.lifecycle.viewmodel.CreationExtras under the name viewmodel.ViewModelExtras.
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras under a readable name. */
public class ViewModelExtras extends lifecycle.ViewModelExtras {
    public ViewModelExtras(CreationExtras initial) {
        super(initial);
    }
}
