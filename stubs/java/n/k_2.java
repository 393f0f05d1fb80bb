// Compile stand-in for library-internal code (appcompat MenuBuilder: k = getRootMenu, c = close).
package n;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class k_2 extends MenuBuilder {
    public k_2(Context context) {
        super(context);
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public k_2 k() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void c(boolean closeAllMenus) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
