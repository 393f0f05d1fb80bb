// Library alias: androidx.lifecycle.viewmodel.CreationExtras under its short name u1.c_2 (a copy of the given extras,
// as MutableCreationExtras makes).
package u1;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras holding a copy of another CreationExtras. */
public class c_2 extends CreationExtras {
    public c_2(CreationExtras initial) {
        getMap$lifecycle_viewmodel_release().putAll(initial.getMap$lifecycle_viewmodel_release());
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }
}
