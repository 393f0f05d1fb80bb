// Compile stand-in for library-internal code: the R8-renamed internals of androidx.recyclerview.widget.RecyclerView
// that merged leanback grid branches use (F = mLayout, I = findViewHolderForAdapterPosition, N = getChildViewHolder;
// LayoutManager.s = findViewByPosition; State.g = mInPreLayout, State.b = getItemCount;
// Recycler.d = getViewForPosition).
package r8.androidx.recyclerview.widget;

import android.view.View;

/** Recycler view internals under their R8 names. */
public final class RecyclerView {
    public LayoutManager F;

    private RecyclerView() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public androidx.recyclerview.widget.RecyclerView.ViewHolder I(int position) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public androidx.recyclerview.widget.RecyclerView.ViewHolder N(View child) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /** Layout manager internals under their R8 names. */
    public static class LayoutManager {
        protected LayoutManager() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public View s(int position) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }

    /** Layout state internals under their R8 names. */
    public static final class State {
        public boolean g;

        private State() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public int b() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }

    /** Recycler internals under their R8 names. */
    public static final class Recycler {
        private Recycler() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public View d(int position) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
