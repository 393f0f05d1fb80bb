// Library alias: androidx.recyclerview.widget.RecyclerView.State under its short name j1_2.
package androidx.recyclerview.widget;

/** RecyclerView.State under its short name. */
public class j1_2 extends RecyclerView.State {
}
