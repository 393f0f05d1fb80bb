// Library alias: DataBindingUtil's mapper (sMapper) under the name app.binding.Bindings.mapper.
package app.binding;

import androidx.databinding.DataBinderMapperImpl;

/** Holder of the app's binder mapper. */
public final class Bindings {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private Bindings() {
    }
}
