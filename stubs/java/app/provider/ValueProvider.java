// Compile stand-in for library-internal code (firebase-components Provider).
package app.provider;

public interface ValueProvider {
    Object get();
}
