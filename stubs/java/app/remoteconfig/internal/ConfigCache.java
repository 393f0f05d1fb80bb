// Compile stand-in for library-internal code (firebase-config ConfigCacheClient).
package app.remoteconfig.internal;

import java.util.concurrent.Executor;

public class ConfigCache {
    public Executor executor;
}
