// Compile stand-in for library-internal code (the firebase-config realtime completion listener that a
// reload task reports to).
package app.remoteconfig;

public class ConfigUpdateListener {
    public ConfigUpdateListener(ConfigUpdateManager manager) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
