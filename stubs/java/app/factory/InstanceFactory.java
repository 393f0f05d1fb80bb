// Compile stand-in for library-internal code (R8-merged static factory reached by a firebase Provider).
package app.factory;

public final class InstanceFactory {
    private InstanceFactory() {
    }

    public static Object create() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
