// Compile stand-in for library-internal code (Gson ConstructorConstructor's default collection/map constructors).
package construction;

public final class CollectionFactory implements InstanceFactory {
    public CollectionFactory(int kind) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
