// Compile stand-in for library-internal code (the merged kotlin Function0 lambda of sqlite-framework: kind 8 builds
// the FrameworkSQLiteOpenHelper.OpenHelper lazily).
package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

public class q0_2 implements Function0<Object> {
    public q0_2(int kind, Object target) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
