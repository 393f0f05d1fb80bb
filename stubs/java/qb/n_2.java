// Stand-in for kotlinx.coroutines MainDispatcherLoader under its R8 name: a.w = Dispatchers.Main.immediate.
package qb;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class n_2 {
    public static final n_2 a = new n_2();
    public final MainCoroutineDispatcher w = Dispatchers.getMain().getImmediate();
}
