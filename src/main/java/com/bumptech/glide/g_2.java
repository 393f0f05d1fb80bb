package com.bumptech.glide;

/**
 * Static helper kept under this name: dagger-android's null check of an injector.
 */
public final class g_2 {
    private g_2() {
    }

    /** Dagger Preconditions.checkNotNull(reference, message, argument). */
    public static <T> T b(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArg));
        }
        return reference;
    }
}
