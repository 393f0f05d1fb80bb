// Compile stand-in for library-internal code (Gson ObjectConstructor).
package construction;

public interface InstanceFactory {
}
