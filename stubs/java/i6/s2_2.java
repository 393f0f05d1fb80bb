// Compile stand-in for library-internal code (Google measurement client-side event source).
package i6;

import android.os.Bundle;

public class s2_2 {
    public Object t;

    public void p(String origin, String name, Bundle params, boolean first, boolean second, long timestamp) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
