// Library alias for two classes R8 merged under androidx.recyclerview.widget.y1_2: recyclerview
// IsolatedViewTypeStorage (u = mGlobalTypeToWrapper) and, as a type only, sqlite SupportSQLiteOpenHelper.Callback.
package androidx.recyclerview.widget;

import android.util.SparseArray;

/** Global view types of an e_2, each owned by one wrapper. */
public class y1_2 {
    public final SparseArray<Object> u = new SparseArray<>();
    private int nextViewType;

    public int obtainViewType(d0_2 wrapper) {
        int type = nextViewType++;
        u.put(type, wrapper);
        return type;
    }
}
