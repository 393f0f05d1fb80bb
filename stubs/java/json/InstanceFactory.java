// Compile stand-in for library-internal code (Gson internal.ObjectConstructor).
package json;

public interface InstanceFactory {
    Object createInstance();
}
