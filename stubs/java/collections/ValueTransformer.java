// Compile stand-in for library-internal code (map value transformer (Guava Maps.EntryTransformer)).
package collections;

public interface ValueTransformer {
    Object transform(Object key, Object value);
}
