// Library alias: kotlin.jvm.internal.Intrinsics under the name db.NullChecks (checkParameter = checkNotNullParameter).
package db;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin parameter null checks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
