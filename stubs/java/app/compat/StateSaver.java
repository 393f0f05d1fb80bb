// Library alias: AppCompatActivity's SavedStateProvider lambda ("androidx:appcompat") under the name app.compat.StateSaver.
package app.compat;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Saves the AppCompat delegate's state. */
public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    private final CompatActivity activity;

    public StateSaver(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        activity.getDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
