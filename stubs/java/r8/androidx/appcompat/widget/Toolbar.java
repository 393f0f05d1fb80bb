// Compile stand-in for library-internal code: the R8-renamed internals of androidx.appcompat.widget.Toolbar that
// merged branches read (s = mMenuView, b0 = mMenuHostHelper).
package r8.androidx.appcompat.widget;

import r8.androidx.core.view.MenuHostHelper;

/** Menu view and menu host helper of the toolbar, under their R8 names. */
public final class Toolbar {
    public ActionMenuView s;
    public MenuHostHelper b0;

    private Toolbar() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
