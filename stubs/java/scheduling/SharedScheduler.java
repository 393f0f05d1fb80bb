// Compile stand-in for library-internal code (kotlinx.coroutines.CoroutineDispatcher, an element of the
// coroutine context).
package scheduling;

import corecontext.ContextSet;

public abstract class SharedScheduler implements ContextSet {
}
