// Compile stand-in for library-internal code (firebase-components LazySet).
package inject;

import java.util.Set;

import provider.ResourceProvider;

public class LazyValueSet {
    public Set<Object> values;
    public Set<ResourceProvider> pendingProviders;
}
