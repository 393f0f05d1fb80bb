// Compile stand-in for library-internal code (Material NavigationMenuPresenter).
package b7;

import android.view.View;
import android.view.ViewGroup;

public class r_2 {
    public int R;
    public boolean P;
    public View s;
    public ViewGroup t;
}
