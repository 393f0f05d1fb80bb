// Compile stand-in for library-internal code (merged ViewPropertyAnimatorListener lambda of appcompat; kind 2 ends
// the action-mode fade-out).
package i;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Constructing it or calling any listener callback throws UnsupportedOperationException, unlike
 * the appcompat listener it imitates.
 */
public class q_2 implements ViewPropertyAnimatorListener {
    public q_2(int kind, Object target) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void onAnimationStart(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void onAnimationEnd(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void onAnimationCancel(View view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
