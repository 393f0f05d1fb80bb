// Compile stand-in for library-internal code (firebase-components Component, whose factory the traced
// factory wraps).
package components;

public class SynchronizationGuard {
    public InstanceFactory factory;
}
