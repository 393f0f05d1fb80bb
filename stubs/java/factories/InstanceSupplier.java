// Compile stand-in for library-internal code (Gson ConstructorConstructor's reflective / allocating constructors).
package factories;

import construction.InstanceFactory;

public final class InstanceSupplier implements InstanceFactory {
    public InstanceSupplier(int kind, Object target) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
