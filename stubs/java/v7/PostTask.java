// Compile stand-in for library-internal code (R8-merged Runnable; kind 29 = CallbackWithHandler's onTypefaceRetrieved post).
package v7;

public final class PostTask implements Runnable {
    public PostTask(Object target, int kind, Object argument) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
