package com.evdenix.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the account's expiry date for the home screen's notice and the user-info screen.
 */
public final class ExpiryDateFormatter {
    private ExpiryDateFormatter() {
    }

    /** The account's expiry (epoch seconds, as the server sends it) as a date; none as "no set date"; other text as is. */
    public static String format(String expiry) {
        try {
            // Date takes milliseconds, so the server's seconds are multiplied by 1000. A new
            // formatter is built on each call, so no SimpleDateFormat is shared between calls.
            return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(Long.parseLong(expiry) * 1000L));
        } catch (RuntimeException e) {
            // Reached by any text that Long.parseLong rejects. An empty string shows as "no set
            // date"; other text is shown unchanged.
            return expiry.isEmpty() ? "no set date" : expiry;
        }
    }
}
