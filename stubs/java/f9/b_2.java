// Stands in for the catch body of RxJava's subscribe() under another name; see
// app.rx.exceptions.RxErrors.
package f9;

import app.rx.exceptions.RxErrors;

public final class b_2 {
    private b_2() {
    }

    public static NullPointerException e(Throwable error, String message, Throwable cause) {
        return RxErrors.wrap(error, message, cause);
    }
}
