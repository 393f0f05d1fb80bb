// Compile stand-in for library-internal code (androidx.datastore / kotlinx flow store internals).
package store;

public interface ValueStore {
    flow.ValueFlow unwrap();

    Object load(functions.BinaryFunction transform, steps.TransformStep continuation);
}
