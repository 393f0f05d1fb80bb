// Stands in for the fetch lambda of firebase-config's ConfigFetchHandler (Firebase is not served
// here; the name is a media3-looking one): fetches if the cached configs have expired. There is
// no backend, so the custom headers go nowhere.
package androidx.media3.exoplayer.analytics;

import java.util.Map;

import m6.a_2;
import m6.p_2;

import t8.i_2;

public final class v_2 implements a_2 {
    private final i_2 handler;
    private final long minimumFetchIntervalSeconds;

    public v_2(i_2 handler, long minimumFetchIntervalSeconds, Map customHeaders) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Object o(p_2 cachedConfigs) {
        return handler.fetchIfCacheExpired(minimumFetchIntervalSeconds);
    }
}
