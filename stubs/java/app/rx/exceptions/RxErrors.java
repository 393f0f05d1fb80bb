// Stands in for the catch body of RxJava's subscribe(), which R8 outlined: a failure of
// subscribeActual is reported and handed back as a NullPointerException with the real cause.
package app.rx.exceptions;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class RxErrors {
    private RxErrors() {
    }

    public static NullPointerException wrap(Throwable error, String message, Throwable cause) {
        Exceptions.throwIfFatal(error);
        RxJavaPlugins.onError(error);
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }
}
