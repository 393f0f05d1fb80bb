// Library alias: androidx.databinding.ObservableField under its short name b1.f_2, with its value (mValue) and
// callback registry (BaseObservable.mCallbacks) as public fields value and s.
package b1;

import androidx.databinding.Observable;

/** Observable field. */
public class f_2<T> implements Observable {
    public T value;
    public g_2 s;

    public f_2() {
    }

    public void set(T newValue) {
        if (newValue != value) {
            value = newValue;
            g_2 registry;
            synchronized (this) {
                registry = s;
            }
            if (registry != null) {
                registry.c(this, 0);
            }
        }
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (s == null) {
                s = new g_2();
            }
        }
        s.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (s == null) {
                return;
            }
        }
        s.remove(callback);
    }
}
