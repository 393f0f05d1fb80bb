// Compile stand-in for library-internal code (R8-outlined helpers: string concatenation, AutoCloseable.close),
// except wrapFailure: RxJava's subscribe() catch body, handed on to app.rx.exceptions.RxErrors.
package app.util;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void close(AutoCloseable closeable) throws Exception {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /** RxJava's subscribe() catch body (see app.rx.exceptions.RxErrors). */
    public static NullPointerException wrapFailure(Throwable error, String message, Throwable cause) {
        return app.rx.exceptions.RxErrors.wrap(error, message, cause);
    }
}
