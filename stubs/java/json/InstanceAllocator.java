// Compile stand-in for library-internal code (Gson internal.UnsafeAllocator).
package json;

public abstract class InstanceAllocator {
    public static InstanceAllocator INSTANCE;

    public abstract Object allocate(Class type) throws Exception;
}
