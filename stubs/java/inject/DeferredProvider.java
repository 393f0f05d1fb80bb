// Compile stand-in for library-internal code (firebase-components OptionalProvider).
package inject;

import provider.ResourceProvider;

public class DeferredProvider {
    public static ResourceProvider NOT_SET;
    public Object handler;
    public ResourceProvider delegate;
}
