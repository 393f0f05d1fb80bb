// Compile stand-in for library-internal code (play-services-basement Status, not on the classpath here).
package com.google.android.gms.common.api;

public final class Status {
    private Status() {
    }
}
