// Library alias: androidx.recyclerview.widget.RecyclerView.Adapter under its short name m0_2.
package androidx.recyclerview.widget;

/** RecyclerView.Adapter under its short name; adapters placed in an e_2 extend it. */
public abstract class m0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
