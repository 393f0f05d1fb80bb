// Compile stand-in for library-internal code (Gson ConstructorConstructor's constructor that throws its message).
package construction;

public final class FailingFactory implements InstanceFactory {
    public FailingFactory(String message, int kind) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
