// Compile stand-in for library-internal code (androidx.core ViewPropertyAnimatorCompat: a = alpha, b = cancel,
// d = setListener).
package q0;

import androidx.core.view.ViewPropertyAnimatorListener;

public class a1_2 {
    /**
     * These throw in this stub instead of animating the view.
     */
    public a1_2 a(float alpha) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void b() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public a1_2 d(ViewPropertyAnimatorListener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
