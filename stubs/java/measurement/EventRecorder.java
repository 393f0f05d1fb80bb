// Compile stand-in for library-internal code (Google measurement event logger).
package measurement;

import android.os.Bundle;

public class EventRecorder {
    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
