// Stands in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (Firebase is not
// served here). A fetch reads the local settings file named by the system property
// app.remoteconfig (Java properties); without it there are no values. i =
// DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS, j = BACKOFF_TIME_DURATIONS_IN_MINUTES, c = executor,
// e = the fetched-configs cache (b() = get()), g.a = the metadata settings, h = custom headers.
package t8;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import tasks.PendingTask;

public final class i_2 {
    public static final long i = 43200L;
    /**
     * Never read here: this stub waits no backoff after failed fetches, unlike Firebase.
     */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    /** The last fetched values and when they were fetched. */
    public static final class Cache {
        private Map<String, String> values;
        private long fetchedAt;

        public synchronized PendingTask b() {
            return t9.a_2.A(values);
        }

        public synchronized Map<String, String> values() {
            return values;
        }

        synchronized boolean freshFor(long seconds) {
            return values != null && System.currentTimeMillis() - fetchedAt < seconds * 1000L;
        }

        synchronized void put(Map<String, String> fetched) {
            values = fetched;
            fetchedAt = System.currentTimeMillis();
        }
    }

    /** The stored fetch settings. */
    public static final class Settings {
        private final Map<String, Long> longs = new ConcurrentHashMap<>();

        public long getLong(String key, long fallback) {
            Long value = longs.get(key);
            return value != null ? value : fallback;
        }

        public void putLong(String key, long value) {
            longs.put(key, value);
        }
    }

    /** The fetch metadata; a = its settings. */
    public static final class Metadata {
        public final Settings a = new Settings();
    }

    public final Executor c;
    public final Cache e = new Cache();
    public final Metadata g = new Metadata();
    /**
     * Custom headers are kept but never sent, since this stub makes no request.
     */
    public final Map<String, String> h = new HashMap<>();

    public i_2(Executor executor) {
        this.c = executor;
    }

    /**
     * Fetches unless the cached values are younger than the minimum interval; a settings file that
     * is named but cannot be read fails the fetch.
     */
    public PendingTask fetchIfCacheExpired(long minimumFetchIntervalSeconds) {
        if (e.freshFor(minimumFetchIntervalSeconds)) {
            return e.b();
        }
        Map<String, String> fetched = new HashMap<>();
        String path = System.getProperty("app.remoteconfig");
        if (path != null && !path.isEmpty()) {
            Properties settings = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                settings.load(reader);
            } catch (IOException error) {
                PendingTask failed = new PendingTask();
                failed.fail(error);
                return failed;
            }
            for (String key : settings.stringPropertyNames()) {
                fetched.put(key, settings.getProperty(key));
            }
        }
        e.put(fetched);
        return e.b();
    }
}
