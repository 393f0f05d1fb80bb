// Library alias: androidx.recyclerview.widget.ConcatAdapterController under its short name g_2 (b = the concat
// adapter, d = attached recycler views, e = wrappers, f = indexOfWrapper, c = countItemsBefore,
// b() = calculateAndUpdateStateRestorationPolicy).
package androidx.recyclerview.widget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The wrappers and attached views of an e_2. */
public class g_2 {
    public final e_2 b;
    public final ArrayList<WeakReference<RecyclerView>> d = new ArrayList<>();
    public final ArrayList<d0_2> e = new ArrayList<>();
    final y1_2 storage = new y1_2();

    g_2(e_2 concatAdapter) {
        this.b = concatAdapter;
    }

    boolean a(RecyclerView.Adapter adapter) {
        if (f(adapter) != -1) {
            throw new IllegalArgumentException("Adapter is already added");
        }
        d0_2 wrapper = new d0_2(adapter, this, storage);
        int offset = b.getItemCount();
        e.add(wrapper);
        for (WeakReference<RecyclerView> reference : d) {
            RecyclerView recyclerView = reference.get();
            if (recyclerView != null) {
                adapter.onAttachedToRecyclerView(recyclerView);
            }
        }
        if (wrapper.e > 0) {
            b.notifyItemRangeInserted(offset, wrapper.e);
        }
        b();
        return true;
    }

    public int f(RecyclerView.Adapter adapter) {
        for (int i = 0; i < e.size(); i++) {
            if (e.get(i).c == adapter) {
                return i;
            }
        }
        return -1;
    }

    public int c(d0_2 wrapper) {
        int count = 0;
        for (d0_2 item : e) {
            if (item == wrapper) {
                break;
            }
            count += item.e;
        }
        return count;
    }

    d0_2 wrapperAt(int globalPosition) {
        int remaining = globalPosition;
        for (d0_2 wrapper : e) {
            if (remaining < wrapper.e) {
                return wrapper;
            }
            remaining -= wrapper.e;
        }
        throw new IllegalArgumentException("Cannot find wrapper for " + globalPosition);
    }

    /** The concat adapter may restore state only when every adapter allows it. */
    public void b() {
        RecyclerView.Adapter.StateRestorationPolicy policy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW;
        for (d0_2 wrapper : e) {
            RecyclerView.Adapter.StateRestorationPolicy own = wrapper.c.getStateRestorationPolicy();
            if (own == RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                    || (own == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY && wrapper.e == 0)) {
                policy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT;
                break;
            }
        }
        if (policy != b.getStateRestorationPolicy()) {
            b.setStateRestorationPolicy(policy);
        }
    }
}
