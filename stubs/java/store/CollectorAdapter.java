// Compile stand-in for library-internal code (kotlinx.coroutines flow operator collector wrapper).
package store;

public final class CollectorAdapter implements flow.ValueCollector {
    public CollectorAdapter(int kind, flow.ValueCollector downstream) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
