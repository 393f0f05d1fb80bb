// Compile stand-in for library-internal code: Kotlin's Result.throwOnFailure, R8-relocated under this
// name (L), as MultiDelegate's flow-collecting branch calls it.
package com.google.android.gms.internal.measurement;

import kotlin.ResultKt;

public final class h5_2 {
    private h5_2() {
    }

    public static void L(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
