// Compile stand-in for library-internal code (merged Runnable; kind 3 is core CallbackWithHandler's
// onTypefaceRequestFailed(resultCode) post).
package androidx.leanback.widget;

public class d0_2 implements Runnable {
    public d0_2(int resultCode, int kind, Object target) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
