// Library alias: androidx.activity.result.ActivityResultCallback under its short name f.b_2 (d = onActivityResult).
package f;

import androidx.activity.result.ActivityResultCallback;

/** ActivityResultCallback whose onActivityResult is named d. */
public interface b_2 extends ActivityResultCallback<Object> {
    void d(Object result);

    @Override
    default void onActivityResult(Object result) {
        d(result);
    }
}
