// Compile stand-in for library-internal code (kotlinx.coroutines.flow.FlowCollector).
package ob;

public interface c_2 {
}
