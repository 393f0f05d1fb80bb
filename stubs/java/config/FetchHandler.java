// Compile stand-in for library-internal code (firebase-config ConfigFetchHandler).
package config;

import java.util.HashMap;

import tasks.Task;

public class FetchHandler {
    private FetchHandler() {
    }

    public ConfigMetadata metadata;

    /**
     * Throws instead of returning a fetch task.
     */
    public Task fetch(Task task, long minimumFetchIntervalInSeconds, HashMap customHttpHeaders) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
