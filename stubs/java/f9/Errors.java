// Stands in for the catch body of RxJava's subscribe() under another name; see
// app.rx.exceptions.RxErrors.
package f9;

import app.rx.exceptions.RxErrors;

public final class Errors {
    private Errors() {
    }

    public static NullPointerException wrapFailure(Throwable error, String message, Throwable cause) {
        return RxErrors.wrap(error, message, cause);
    }
}
