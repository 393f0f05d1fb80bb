// Compile stand-in for library-internal code (firebase-config ConfigCacheClient).
package config;

import tasks.Task;

public class ConfigCache {
    private ConfigCache() {
    }

    public Task cachedTask;
}
