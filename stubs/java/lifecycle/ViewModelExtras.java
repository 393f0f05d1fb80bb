// Library alias: androidx.lifecycle.viewmodel.CreationExtras under the name lifecycle.ViewModelExtras.
package lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras under a readable name. */
public class ViewModelExtras extends u1.c_2 {
    public ViewModelExtras(CreationExtras initial) {
        super(initial);
    }
}
