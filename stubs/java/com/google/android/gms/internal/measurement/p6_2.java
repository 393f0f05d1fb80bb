// Stands in for Dagger's failure when a bound injector factory has the wrong type
// (a RuntimeException carrying the message and cause).
package com.google.android.gms.internal.measurement;

public class p6_2 extends RuntimeException {
    public p6_2(String message, Throwable cause, int kind) {
        super(message, cause);
    }
}
