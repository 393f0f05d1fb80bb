// Compile stand-in for library-internal code (kotlinx.coroutines.flow.internal.SafeCollector).
package pb;

public class i_2 extends ua.c_2 {
    public i_2(ob.c_2 collector, Object context) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
