// Library alias: ViewDataBinding.OnStartListener under the name app.binding.BindingLifecycleObserver.
package app.binding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/** Runs a binding's pending bindings when its owner starts. */
public final class BindingLifecycleObserver implements LifecycleEventObserver {
    private final WeakReference<LayoutBinding> binding;

    public BindingLifecycleObserver(LayoutBinding binding) {
        this.binding = new WeakReference<>(binding);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LayoutBinding layoutBinding = binding.get();
        if (event == Lifecycle.Event.ON_START && layoutBinding != null) {
            layoutBinding.executePendingBindings();
        }
    }
}
