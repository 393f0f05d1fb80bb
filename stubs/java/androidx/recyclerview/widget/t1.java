// Compile stand-in for library-internal code (StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem: s = mPosition).
package androidx.recyclerview.widget;

public class t1 {
    public int s;
}
