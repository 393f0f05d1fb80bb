// Compile stand-in for library-internal code (appcompat MenuWrapperICS).
package n;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

public class z_2 extends MenuWrapperICS {
    public z_2(Context context, k_2 menu) {
        super(context, menu);
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
