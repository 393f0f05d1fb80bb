// Compile stand-in for library-internal code: the R8-renamed internals of androidx.appcompat.widget.ActionMenuView
// that merged branches read (R = mOnMenuItemClickListener, M = mMenuBuilderCallback, L = mPresenter).
package r8.androidx.appcompat.widget;

import util.version.TaggedWrapper;
import widget.MenuItemClickListener;

/** Menu callbacks and presenter of the action menu view, under their R8 names. */
public final class ActionMenuView {
    public MenuItemClickListener R;
    public TaggedWrapper M;
    public ActionMenuPresenter L;

    private ActionMenuView() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
