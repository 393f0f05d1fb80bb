// Library alias: androidx.fragment.app.FragmentActivity (ComponentActivity) under its short name d.l_2, the base of
// app.compat.CompatActivity.
package d;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

/** FragmentActivity whose view-model store is kept across configuration changes. */
public class l_2 extends FragmentActivity {
    private ViewModelStore viewModelStore;

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object retained = getLastCustomNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return viewModelStore;
    }
}
