// Compile stand-in for library-internal code (leanback GridLayoutManager.PendingMoveSmoothScroller: r = mStaggeredGrid,
// s = mPendingMoves, t = the outer GridLayoutManager, a = mTargetPosition, j = stop, b = mRecyclerView).
package androidx.leanback.widget;

public class o_2 {
    public boolean r;
    public int s;
    public r8.androidx.leanback.widget.GridLayoutManager t;
    public r8.androidx.recyclerview.widget.RecyclerView b;
    public int a;

    public void j() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
