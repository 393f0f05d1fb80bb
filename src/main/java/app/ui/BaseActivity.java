/*
 * Base activity that injects itself, inflates its layout through data binding and binds a view
 * model to it. onCreate runs injection first, then the framework's onCreate, then setContentView
 * and the binding lookup. Last, it sets the view model as binding variable 1 and executes the
 * bindings. Subclasses supply the layout id and the view model, and
 * getDefaultViewModelProviderFactory returns the factory field exactly as it was set. Helpers show
 * the keyboard, detect TV devices and load a configured background image.
 */
package app.ui;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;

import app.binding.Bindings;
import app.binding.LayoutBinding;
import app.compat.CompatActivity;
import app.compat.ContextReadyListener;
import app.compat.StateSaver;
import app.context.ContextSettings;
import app.data.dao.WatchHistoryTable;
import app.delegate.TaggedDispatcher;
import app.injection.ActivityInjectorOwner;
import dagger.internal.Preconditions;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.utils.NativeConfig;
import com.bumptech.glide.Glide;

public abstract class BaseActivity extends CompatActivity {
    public LayoutBinding binding;
    public ItemLockViewModel viewModel;
    public viewmodel.ViewModelFactory defaultViewModelFactory;

    public BaseActivity() {
        // Registers the saved-state provider under the appcompat key and a context-ready listener
        // in the constructor, before any lifecycle callback runs.
        StateSaver stateSaver = new StateSaver(this);
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", stateSaver);
        addOnContextAvailableListener(new ContextReadyListener(this));
    }

    public abstract ItemLockViewModel createViewModel();

    /** The injected factory, so fragments asking for the activity's view models get the same ones. */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return defaultViewModelFactory;
    }

    public abstract int getLayoutId();

    @Override
    public final void attachBaseContext(Context context) {
        // Every base context is wrapped with settings loaded from that same context before the
        // framework uses it.
        super.attachBaseContext(ContextSettings.wrap(context, ContextSettings.load(context)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityInjectorOwner injectorOwner;
        Application application = getApplication();
        // The application must implement ActivityInjectorOwner; otherwise onCreate fails with a
        // message that names the application class.
        if (application instanceof ActivityInjectorOwner) {
            injectorOwner = (ActivityInjectorOwner) application;
        } else {
            throw new RuntimeException(application.getClass().getCanonicalName() + " does not implement " + ActivityInjectorOwner.class.getCanonicalName());
        }
        // Because of this cast, the application must also be a QuickPlayerApp, or this line throws
        // ClassCastException.
        TaggedDispatcher activityInjector = ((QuickPlayerApp) injectorOwner).activityInjector;
        Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null", application.getClass());
        // Injection runs before super.onCreate, so injected fields are set before the framework
        // restores state and fragments.
        activityInjector.b(this);
        super.onCreate(bundle);
        int layoutId = getLayoutId();
        DataBinderMapperImpl mapperImpl = Bindings.mapper;
        setContentView(layoutId);
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        DataBinderMapperImpl mapper = Bindings.mapper;
        int childCount = viewGroup.getChildCount();
        LayoutBinding layoutBinding;
        // A single content child is bound directly. Several children are collected into an array
        // in order and bound together.
        if (childCount == 1) {
            layoutBinding = mapper.b(layoutId, viewGroup.getChildAt(childCount - 1));
        } else {
            View[] children = new View[childCount];
            for (int index = 0; index < childCount; index++) {
                children[index] = viewGroup.getChildAt(index);
            }
            layoutBinding = mapper.c(children, layoutId);
        }
        this.binding = layoutBinding;
        ItemLockViewModel itemLockViewModel = this.viewModel;
        // A view model that is already set is kept; createViewModel runs only when the field is
        // null.
        if (itemLockViewModel == null) {
            itemLockViewModel = createViewModel();
        }
        this.viewModel = itemLockViewModel;
        // The view model goes into binding variable 1, the same id that BaseFragment uses, and
        // executeBindings applies it at once rather than on the next frame.
        layoutBinding.setVariable(1, itemLockViewModel);
        this.binding.executeBindings();
    }

    public void showKeyboard(View view) {
        if (view != null) {
            view.requestFocus();
            // Nothing happens for a null view or when the input method service is unavailable.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager != null) {
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1);
            }
        }
    }

    // True on TV-mode UI or on devices that declare the leanback feature.
    public final boolean isTelevision() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService("uimode");
        // Mode type 4 is UI_MODE_TYPE_TELEVISION.
        boolean televisionMode = uiModeManager != null && uiModeManager.getCurrentModeType() == 4;
        boolean hasLeanback = getPackageManager().hasSystemFeature("android.software.leanback");
        return televisionMode || hasLeanback;
    }

    public final void loadBackground(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        String backgroundUrl = NativeConfig.getInstance().getBackgroundUrl();
        // With no configured URL, the image view is left untouched. Otherwise the same drawable
        // serves as both placeholder and error image, and the picture is center-cropped.
        if (backgroundUrl != null && !backgroundUrl.isEmpty()) {
            Glide.get(this).getRequestManagerRetriever().get(this).load(backgroundUrl)
                    .placeholder(com.evdenix.app.R.drawable.main_background)
                    .error(com.evdenix.app.R.drawable.main_background).centerCrop().into(imageView);
        }
    }
}
