// Library alias: androidx.databinding.ViewDataBinding under the name app.binding.LayoutBinding, with the fields
// app.ui.BaseActivity/BaseFragment read (mRoot, mLifecycleOwner, mOnStartListener, mLocalFieldObservers) as public
// fields and executeBindings public.
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/** Base of the app's binding classes. */
public abstract class LayoutBinding extends ViewDataBinding {
    public final View root;
    /** The fragment whose lifecycle the binding follows. */
    public Fragment ownerFragment;
    public BindingLifecycleObserver lifecycleObserver;
    public BindingListener[] listeners;

    protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
        this.listeners = new BindingListener[localFieldCount];
    }

    @Override
    public abstract void executeBindings();
}
