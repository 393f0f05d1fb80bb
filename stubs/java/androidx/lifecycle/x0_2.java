// Library alias: androidx.lifecycle.ViewModelProvider.Factory under its short name x0_2.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** ViewModelProvider.Factory under its short name. */
public interface x0_2 extends ViewModelProvider.Factory {

    /** The given factory seen as an x0_2. */
    static x0_2 of(final ViewModelProvider.Factory factory) {
        if (factory == null || factory instanceof x0_2) {
            return (x0_2) factory;
        }
        return new x0_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
