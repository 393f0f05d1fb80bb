// Compile stand-in for library-internal code (appcompat CascadingMenuPopup: x = mSubMenuHoverHandler,
// z = mShowingMenus).
package n;

import android.os.Handler;

import java.util.ArrayList;

public class e_2 {
    public Handler x;
    public ArrayList z;
}
