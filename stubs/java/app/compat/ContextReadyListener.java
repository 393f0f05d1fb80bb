// Library alias: AppCompatActivity's OnContextAvailableListener lambda under the name app.compat.ContextReadyListener.
package app.compat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

/** Installs the AppCompat view factory and creates the delegate once the activity has a context. */
public final class ContextReadyListener implements OnContextAvailableListener {
    private final CompatActivity activity;

    public ContextReadyListener(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
    }
}
