// Compile stand-in for library-internal code (a provider interface held by a library resource store).
package app.provider;

public interface ResourceProvider {
}
