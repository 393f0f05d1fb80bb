// Compile stand-in for library-internal code: androidx.appcompat.widget.ActionMenuPresenter, package-private in
// appcompat, as merged branches reach it through ActionMenuView.L.
package r8.androidx.appcompat.widget;

/** The overflow state of the action menu presenter. */
public final class ActionMenuPresenter {
    private ActionMenuPresenter() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /**
     * Throws in this stub; appcompat reports whether the overflow menu shows.
     */
    public boolean isShowingOverflow() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
