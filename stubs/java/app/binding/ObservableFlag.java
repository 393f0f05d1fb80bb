// Library alias: androidx.databinding.ObservableBoolean under the name app.binding.ObservableFlag, with its value
// (mValue) and callback registry (BaseObservable.mCallbacks) as public fields.
package app.binding;

import androidx.databinding.Observable;

/** Observable boolean. */
public class ObservableFlag implements Observable {
    public boolean value;
    public PropertyCallbacks callbacks;

    public ObservableFlag(boolean value) {
        this.value = value;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyCallbacks();
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }
}
