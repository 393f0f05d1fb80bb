// Compile stand-in for library-internal code (androidx.activity.result.ActivityResultCallback).
package result;

public interface ResultCallback {
    void dispatchResult(Object result);
}
