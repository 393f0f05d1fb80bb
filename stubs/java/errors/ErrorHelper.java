// Stands in for the catch body of RxJava's subscribe() under another name; see
// app.rx.exceptions.RxErrors.
package errors;

import app.rx.exceptions.RxErrors;

public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static NullPointerException wrap(Throwable error, String message, Throwable cause) {
        return RxErrors.wrap(error, message, cause);
    }
}
