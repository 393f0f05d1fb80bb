// Compile stand-in for library-internal code: androidx.leanback.widget.GridLayoutManager, package-private in
// leanback 1.0.0, with the R8-renamed members that merged branches use (its Grid.Provider callbacks):
// X = mWindowAlignment, V = mGrid (c = reversed flow), c1 = getRowStartSecondary, J = mScrollOffsetSecondary,
// c0 = mChildrenStates, h1 = layoutChild, v = mState, D1 = updateScrollLimits, C = mFlags,
// G = mPendingMoveSmoothScroller, n1 = processSelectionMoves, f1 = hasCreatedLastItem, H = getChildCount,
// r = mBaseGridView, E = mFocusPosition, T = mNumRows, Q = hasFocus,
// w = mPositionDeltaInPreLayout, B = mRecycler / getDecoratedBoundsWithMargins, b = addViewInt,
// I = mChildVisibility, U0 = dispatchChildSelected, j1 = measureChild, s = mOrientation / findViewByPosition,
// Z0/Y0 = decorated measured width/height, t = mOrientationHelper, f0 = sTempRect, E0 = scrapOrRecycleView,
// a = mChildHelper, y0 = removeAndRecycleView.
package r8.androidx.leanback.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.a1_2;
import androidx.leanback.widget.o_2;
import androidx.leanback.widget.y0_2;

import r8.androidx.recyclerview.widget.ChildHelper;
import r8.androidx.recyclerview.widget.OrientationHelper;
import r8.androidx.recyclerview.widget.RecyclerView;

/** Leanback grid layout manager internals under their R8 names. */
public final class GridLayoutManager extends RecyclerView.LayoutManager {
    /** The staggered grid, reduced to its reversed-flow flag. */
    public static final class Grid {
        public boolean c;

        private Grid() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }

    public static Rect f0;

    public a1_2 X;
    public Grid V;
    public int J;
    public y0_2 c0;
    public RecyclerView.State v;
    public int C;
    public o_2 G;
    public RecyclerView r;
    public int E;
    public int T;
    public int w;
    public RecyclerView.Recycler B;
    public int I;
    public int s;
    public OrientationHelper t;
    public ChildHelper a;

    /**
     * Every member throws in this stub, unlike leanback's manager, which lays out and recycles
     * children.
     */
    private GridLayoutManager() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static int Z0(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static int Y0(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public int c1(int rowIndex) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void h1(View view, int rowIndex, int start, int end, int startSecondary) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void D1() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public int n1(int moves, boolean preventScroll) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public boolean f1() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public int H() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public boolean Q() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void B(Rect outBounds, View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void b(View view, int index, boolean disappearing) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void U0() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void j1(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void E0(RecyclerView.Recycler recycler, int index, View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void y0(View view, RecyclerView.Recycler recycler) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
