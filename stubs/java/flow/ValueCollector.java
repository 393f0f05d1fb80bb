// Compile stand-in for library-internal code (kotlinx.coroutines.flow.FlowCollector).
package flow;

public interface ValueCollector {
}
