// Compile stand-in for library-internal code (appcompat MenuBuilder.Callback: g = onMenuItemSelected,
// m = onMenuModeChange).
package n;

import android.view.MenuItem;

public interface i_2 {
    boolean g(k_2 menu, MenuItem item);

    void m(k_2 menu);
}
