// Compile stand-in for library-internal code (androidx.activity.result.ActivityResult).
package result;

import android.content.Intent;

public class ActivityResultData {
    public int resultCode;
    public Intent data;
}
