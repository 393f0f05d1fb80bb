// Compile stand-in for library-internal code (appcompat MenuItemHoverListener: o = onItemHoverEnter,
// c = onItemHoverExit).
package o;

import android.view.MenuItem;

public interface i1_2 {
    void c(n.k_2 menu, MenuItem item);

    void o(n.k_2 menu, n.m_2 item);
}
