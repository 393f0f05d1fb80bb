// Compile stand-in for library-internal code (firebase-components OptionalProvider).
package inject;

import provider.ResourceProvider;

public class DeferredProvider {
    public static ResourceProvider NOT_SET;
    public Handler handler;
    public ResourceProvider delegate;

    /** What consumers registered to run once the value is provided. */
    public interface Handler {
        void handle(ResourceProvider provider);
    }
}
