// Compile stand-in for library-internal code (merged Runnable lambdas (CascadingMenuPopup hover, measurement worker task)).
package i6;

import android.os.Bundle;

public class v1_2 implements Runnable {
    public v1_2(Object owner, Object next, Object item, Object menu, int kind) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public v1_2(Object owner, String appId, String name, Bundle params) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
