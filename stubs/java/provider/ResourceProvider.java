// Compile stand-in for library-internal code (firebase-components inject.Provider).
package provider;

public interface ResourceProvider {
    Object get();
}
