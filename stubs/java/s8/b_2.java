// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase is not served
// here). Values come from the local settings file that the system property app.remoteconfig names
// (Java properties, key=value), or there are none. a = getString (a missing key gives ""), b = the
// background executor, e = the fetch handler.
package s8;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import tasks.PendingTask;

public final class b_2 {
    public final Executor b = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        }
    });
    public final t8.i_2 e = new t8.i_2(b);
    private volatile Map<String, String> active = Collections.emptyMap();

    public String a(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }

    /** Makes the last fetched values the active ones; true when they were not active yet. */
    public synchronized PendingTask activate() {
        Map<String, String> fetched = e.e.values();
        // A null fetch gives false, as in Firebase; an unchanged fetch is matched here by map
        // identity.
        if (fetched == null || fetched == active) {
            return t9.a_2.A(Boolean.FALSE);
        }
        active = fetched;
        return t9.a_2.A(Boolean.TRUE);
    }

    public void setConfigSettings(g_2 settings) {
        e.g.a.putLong("minimum_fetch_interval_in_seconds", settings.a);
    }
}
