// Compile stand-in for library-internal code (firebase concurrent CustomThreadFactory: priority and
// StrictMode policy per thread).
package threading;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int threadPriority;
    public StrictMode.ThreadPolicy threadPolicy;
}
