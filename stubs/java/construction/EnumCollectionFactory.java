// Compile stand-in for library-internal code (Gson ConstructorConstructor's EnumSet/EnumMap constructors).
package construction;

import java.lang.reflect.Type;

public final class EnumCollectionFactory implements InstanceFactory {
    public EnumCollectionFactory(Type type, int kind) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
