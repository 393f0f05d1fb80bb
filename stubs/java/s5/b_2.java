// Compile stand-in for library-internal code (play-services ApiException).
package s5;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public b_2(Status status) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
