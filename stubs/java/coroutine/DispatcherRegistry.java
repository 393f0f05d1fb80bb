// Compile stand-in for library-internal code (kotlinx.coroutines.Dispatchers, Default).
package coroutine;

import scheduling.SharedScheduler;

public final class DispatcherRegistry {
    public static SharedScheduler DEFAULT;

    private DispatcherRegistry() {
    }
}
