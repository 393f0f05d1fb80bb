// Library alias for the several classes R8 merged under androidx.leanback.widget.a1_2:
// (1) leanback WindowAlignment (d = main axis, e = second axis) - library-internal;
// (2) recyclerview IsolatedViewTypeStorage.WrapperViewTypeLookup (d = the wrapper, e = the storage);
// (3) appcompat SupportActionModeWrapper.CallbackWrapper (b, c, e, k) - library-internal;
// (4) firebase ComponentContainer (a = get) - library-internal.
package androidx.leanback.widget;

import android.util.SparseIntArray;

import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.y1_2;

/** See the roles above. */
public class a1_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public a1_2(y1_2 storage, d0_2 wrapper) {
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

    public m.e_2 k(m.a_2 mode) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Object a(Class<?> type) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
