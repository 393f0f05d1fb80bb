// Compile stand-in for library-internal code: the R8-renamed internals of androidx.core.view.MenuHostHelper that
// merged branches read (u = mMenuProviders).
package r8.androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

/** Registered menu providers of the menu host helper, under their R8 name. */
public final class MenuHostHelper {
    public CopyOnWriteArrayList u;

    private MenuHostHelper() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
