// Stand-in for the R8-relocated default CoroutineContext.plus under its short name b6.h_2.F.
package b6;

import kotlin.coroutines.CoroutineContext;

public final class h_2 {
    public static sa.h_2 F(CoroutineContext first, CoroutineContext second) {
        return new sa.h_2(first.plus(second));
    }
}
