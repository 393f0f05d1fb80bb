/*
 * Base fragment that injects itself, inflates its layout through data binding and binds a
 * per-fragment view model. The injector comes from the nearest parent fragment that owns one, then
 * from the activity, then from the application. onCreate creates the view model and onCreateView
 * inflates and binds the layout. onViewCreated then sets the view model as variable 1, ties the
 * binding to this fragment's lifecycle and executes it. These calls depend on running in that
 * order.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import app.binding.BindingLifecycleObserver;
import app.binding.BindingListener;
import app.binding.Bindings;
import app.binding.LayoutBinding;
import app.delegate.TaggedDispatcher;
import app.injection.FragmentInjectorOwner;
import dagger.internal.Preconditions;

import com.evdenix.app.ui.settings.SettingsActivity;

public abstract class BaseFragment<T extends LayoutBinding, V extends ItemLockViewModel> extends Fragment {
    public LayoutBinding binding;
    public View rootView;
    public ItemLockViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        FragmentInjectorOwner injectorOwner;
        Fragment fragment = this;
        // Walks up the parent chain and stops at the first FragmentInjectorOwner, or at the top,
        // where fragment becomes null.
        do {
            fragment = fragment.getParentFragment();
            if (fragment == null) {
                break;
            }
        } while (!(fragment instanceof FragmentInjectorOwner));
        if (fragment instanceof FragmentInjectorOwner) {
            injectorOwner = (FragmentInjectorOwner) fragment;
        } else {
            // With no owning parent, falls back to the activity and then its application. A null
            // activity reaches getApplication and throws NullPointerException.
            Activity activity = getActivity();
            if (activity instanceof FragmentInjectorOwner) {
                injectorOwner = (FragmentInjectorOwner) activity;
            } else if (activity.getApplication() instanceof FragmentInjectorOwner) {
                injectorOwner = (FragmentInjectorOwner) activity.getApplication();
            } else {
                throw new IllegalArgumentException("No injector was found for " + getClass().getCanonicalName());
            }
        }
        if (Log.isLoggable("dagger.android.support", 3)) {
            injectorOwner.getClass();
        }
        // Whichever owner was found (fragment, activity or application) supplies the fragment
        // injector.
        TaggedDispatcher taggedDispatcher = injectorOwner.fragmentInjector();
        Preconditions.checkNotNull(taggedDispatcher, "%s.supportFragmentInjector() returned null", injectorOwner.getClass());
        // Injection runs before super.onCreate, and createViewModel runs after both, so subclasses
        // can build the view model from injected fields.
        taggedDispatcher.b(this);
        super.onCreate(bundle);
        // A new view model is created on every onCreate, including after the fragment is
        // recreated.
        this.viewModel = createViewModel();
    }

    public abstract ItemLockViewModel createViewModel();

    public abstract int getLayoutId();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        DataBinderMapperImpl mapperImpl = Bindings.mapper;
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        View inflate = layoutInflater.inflate(layoutId, viewGroup, false);
        this.binding = Bindings.mapper.b(layoutId, inflate);
        this.rootView = this.binding.root;
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Only the super call is made; the binding and root view stay referenced after the
        // view is destroyed.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.binding.setVariable(1, this.viewModel);
        LayoutBinding layoutBinding = this.binding;
        Fragment owner = layoutBinding.ownerFragment;
        // When the binding belonged to another fragment, its lifecycle observer moves off that
        // fragment's lifecycle and onto this one. The observer is created once and reused.
        if (owner != this) {
            if (owner != null) {
                owner.getLifecycle().removeObserver(layoutBinding.lifecycleObserver);
            }
            layoutBinding.ownerFragment = this;
            if (layoutBinding.lifecycleObserver == null) {
                layoutBinding.lifecycleObserver = new BindingLifecycleObserver(layoutBinding);
            }
            getLifecycle().addObserver(layoutBinding.lifecycleObserver);
            for (BindingListener listener : layoutBinding.listeners) {
                if (listener != null) {
                    listener.source.getClass();
                }
            }
        }
        // Executes the bindings at once, so the views reflect the view model as soon as they are
        // created.
        this.binding.executeBindings();
    }
}
