package app.injection;

/**
 * The null check of an injector handed out by the application or the host activity.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the reference; a null one fails with the message formatted from the template and argument. */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArg));
        }
        return reference;
    }
}
