// Compile stand-in for library-internal code (an R8-outlined StringBuilder append), except propagate: RxJava's
// subscribe() catch body, handed on to app.rx.exceptions.RxErrors.
package support;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static String appendTail(StringBuilder sb, String value, String tail) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static NullPointerException propagate(Throwable cause, String message, Throwable sameCause) {
        return app.rx.exceptions.RxErrors.wrap(cause, message, sameCause);
    }
}
