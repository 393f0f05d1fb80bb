// Library alias: androidx.recyclerview.widget.NestedAdapterWrapper under its short name d0_2 (c = adapter,
// e = cached item count, f = the adapter observer, a = the view-type lookup).
package androidx.recyclerview.widget;

/** One adapter inside an e_2. */
public class d0_2 {
    public final RecyclerView.Adapter c;
    public int e;
    public final RecyclerView.AdapterDataObserver f;
    public final androidx.leanback.widget.a1_2 a;

    d0_2(RecyclerView.Adapter adapter, final g_2 controller, y1_2 storage) {
        this.c = adapter;
        this.a = new androidx.leanback.widget.a1_2(storage, this);
        this.e = adapter.getItemCount();
        this.f = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                e = c.getItemCount();
                controller.b.notifyDataSetChanged();
                controller.b();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                controller.b.notifyItemRangeChanged(controller.c(d0_2.this) + positionStart, itemCount, null);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                controller.b.notifyItemRangeChanged(controller.c(d0_2.this) + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                e += itemCount;
                controller.b.notifyItemRangeInserted(controller.c(d0_2.this) + positionStart, itemCount);
                controller.b();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                e -= itemCount;
                controller.b.notifyItemRangeRemoved(controller.c(d0_2.this) + positionStart, itemCount);
                controller.b();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int offset = controller.c(d0_2.this);
                // itemCount goes unused and unchecked here, while the library wrapper rejects any
                // count other than one.
                controller.b.notifyItemMoved(offset + fromPosition, offset + toPosition);
            }

            @Override
            public void onStateRestorationPolicyChanged() {
                controller.b();
            }
        };
        adapter.registerAdapterDataObserver(f);
    }
}
