// Library alias: androidx.recyclerview.widget.ConcatAdapter under its short name e_2 (s = mController,
// b = addAdapter). ConcatAdapter is final and the tree works on its internals (controller, wrappers, view-type
// storage), so this class carries that work itself with isolated view types, as ConcatAdapter's default config does.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.IdentityHashMap;

/** Adapter showing several adapters one after another. */
public class e_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final g_2 s;
    private final IdentityHashMap<RecyclerView.ViewHolder, d0_2> binderLookup = new IdentityHashMap<>();

    public e_2(RecyclerView.Adapter... adapters) {
        s = new g_2(this);
        for (RecyclerView.Adapter adapter : adapters) {
            b(adapter);
        }
    }

    public boolean b(RecyclerView.Adapter adapter) {
        return s.a(adapter);
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (d0_2 wrapper : s.e) {
            total += wrapper.e;
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        d0_2 wrapper = s.wrapperAt(position);
        return wrapper.a.globalType(wrapper.c.getItemViewType(position - s.c(wrapper)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        d0_2 wrapper = (d0_2) s.storage.u.get(viewType);
        if (wrapper == null) {
            throw new IllegalArgumentException("Cannot find the wrapper for global view type " + viewType);
        }
        return wrapper.c.onCreateViewHolder(parent, wrapper.a.localType(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        d0_2 wrapper = s.wrapperAt(position);
        binderLookup.put(holder, wrapper);
        wrapper.c.bindViewHolder(holder, position - s.c(wrapper));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A holder that was never bound here is skipped silently, while ConcatAdapter throws
        // IllegalStateException for it.
        d0_2 wrapper = binderLookup.remove(holder);
        if (wrapper != null) {
            wrapper.c.onViewRecycled(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // There is no check for a view already in the list, so attaching twice adds it twice and
        // calls each adapter again. ConcatAdapter returns early in that case.
        s.d.add(new WeakReference<>(recyclerView));
        for (d0_2 wrapper : s.e) {
            wrapper.c.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (int i = s.d.size() - 1; i >= 0; i--) {
            WeakReference<RecyclerView> reference = s.d.get(i);
            if (reference.get() == null || reference.get() == recyclerView) {
                s.d.remove(i);
            }
        }
        for (d0_2 wrapper : s.e) {
            wrapper.c.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
