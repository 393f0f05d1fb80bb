// Library alias: kotlin.jvm.internal.Intrinsics under its short name db.h_2 (e = checkNotNullParameter).
package db;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin null checks. */
public final class h_2 {
    private h_2() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
