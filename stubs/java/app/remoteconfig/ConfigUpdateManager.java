// Compile stand-in for library-internal code (firebase-config realtime ConfigRealtimeHttpClient, as seen
// from its installation-token listener).
package app.remoteconfig;

import java.util.concurrent.Executor;

import app.remoteconfig.internal.ConfigCache;

public class ConfigUpdateManager {
    public ConfigCache configCache;
    public Executor executor;
}
