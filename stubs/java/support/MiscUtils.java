// Compile stand-in for library-internal code (R8-outlined helpers: StringBuilder appends, RxJava's "subscribeActual failed" wrapper).
package support;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static String appendTail(StringBuilder sb, String value, String tail) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static NullPointerException propagate(Throwable cause, String message, Throwable sameCause) {
        NullPointerException wrapped = new NullPointerException(message);
        wrapped.initCause(cause);
        return wrapped;
    }
}
