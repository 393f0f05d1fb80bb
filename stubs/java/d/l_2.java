// Library alias: androidx.fragment.app.FragmentActivity (ComponentActivity) under its short name d.l_2, with the
// renamed ViewModel accessors.
package d;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.z0_2;

/** FragmentActivity with the short-named accessors; its view-model store is kept across configuration changes. */
public class l_2 extends FragmentActivity {
    private z0_2 viewModelStore;

    @Override
    public z0_2 getViewModelStore() {
        if (viewModelStore == null) {
            Object retained = getLastCustomNonConfigurationInstance();
            viewModelStore = retained instanceof z0_2 ? (z0_2) retained : new z0_2();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    public viewmodel.ViewModelExtras getDefaultViewModelCreationExtras() {
        return new viewmodel.ViewModelExtras(super.getDefaultViewModelCreationExtras());
    }

    public z0_2 f() {
        return getViewModelStore();
    }

    public x0_2 h() {
        return x0_2.of(getDefaultViewModelProviderFactory());
    }

    public u1.c_2 d() {
        return getDefaultViewModelCreationExtras();
    }
}
