// Library alias for the several classes R8 merged under androidx.leanback.widget.a1_2:
// (1) leanback WindowAlignment (d = main axis, e = second axis) - library-internal;
// (2) lifecycle-viewmodel ViewModelProviderImpl(store, factory, extras) with o = getViewModel(class, key), handed on
//     to the real ViewModelProvider;
// (3) recyclerview IsolatedViewTypeStorage.WrapperViewTypeLookup (d = the wrapper, e = the storage);
// (4) appcompat SupportActionModeWrapper.CallbackWrapper (b, c, e, k) - library-internal;
// (5) firebase ComponentContainer (a = get) - library-internal.
package androidx.leanback.widget;

import android.util.SparseIntArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.y1_2;

import app.reflect.ClassRef;

/** See the roles above. */
public class a1_2 {
    private final ViewModelProvider provider;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public a1_2(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    public a1_2(y1_2 storage, d0_2 wrapper) {
        this.provider = null;
        this.e = storage;
        this.d = wrapper;
        this.localToGlobal = new SparseIntArray(1);
        this.globalToLocal = new SparseIntArray(1);
    }

    private SparseIntArray localToGlobal;
    private SparseIntArray globalToLocal;

    /** The global view type of a local one, obtained from the storage on first use. */
    public int globalType(int localType) {
        int index = localToGlobal.indexOfKey(localType);
        if (index > -1) {
            return localToGlobal.valueAt(index);
        }
        int globalType = ((y1_2) e).obtainViewType((d0_2) d);
        localToGlobal.put(localType, globalType);
        globalToLocal.put(globalType, localType);
        return globalType;
    }

    public int localType(int globalType) {
        int index = globalToLocal.indexOfKey(globalType);
        if (index < 0) {
            throw new IllegalStateException("requested global type " + globalType + " does not belong to the adapter");
        }
        return globalToLocal.valueAt(index);
    }

    /** The view model of the given class stored under the given key, created on first use. */
    public ViewModel o(ClassRef modelClass, String key) {
        return provider.get(key, (Class<? extends ViewModel>) modelClass.jClass);
    }

    public m.e_2 k(m.a_2 mode) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Object a(Class<?> type) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
