// Compile stand-in for library-internal code (androidx.activity.result.ActivityResult: s = resultCode, t = data).
package f;

import android.content.Intent;

public class a_2 {
    public int s;
    public Intent t;
}
