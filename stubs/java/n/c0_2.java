// Compile stand-in for library-internal code (appcompat SubMenuBuilder: z = mParentMenu, A = mItem).
package n;

import android.content.Context;

public class c0_2 extends k_2 {
    public k_2 z;
    public m_2 A;

    public c0_2(Context context) {
        super(context);
    }
}
