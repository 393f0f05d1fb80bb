// Compile stand-in for library-internal code (CoordinatorLayout.LayoutParams).
package d0;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.LayoutParams {
    public Object a;

    private d_2() {
        super(0, 0);
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
