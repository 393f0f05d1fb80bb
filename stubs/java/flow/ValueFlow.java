// Compile stand-in for library-internal code (kotlinx.coroutines.flow.Flow).
package flow;

public interface ValueFlow {
    Object collect(ValueCollector collector, coroutines.ContinuationHandle continuation);
}
