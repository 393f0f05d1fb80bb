// Library alias: kotlin.jvm.internal.Intrinsics under the name db.Preconditions (checkNotNull = checkNotNullParameter).
package db;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin parameter null checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
