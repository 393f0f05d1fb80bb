// Compile stand-in for library-internal code (leanback GridLayoutManager.LayoutParams: a = the view holder).
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public class n_2 extends RecyclerView.LayoutParams {
    /** The view holder of the laid-out view. */
    public static class Holder {
        public boolean isRemoved() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }

    public Holder a;

    public n_2(int width, int height) {
        super(width, height);
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
