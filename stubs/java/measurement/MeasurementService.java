// Compile stand-in for library-internal code (Google measurement scion service).
package measurement;

public class MeasurementService {
    public SessionPrefs prefs;
    public clock.TimeSource clock;
    public MeasurementLog log;
    public EventRecorder events;

    public static void checkPrefs(SessionPrefs prefs) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void checkLog(MeasurementLog log) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void checkEvents(EventRecorder events) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public IdStore getIdStore() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public boolean isEnabled() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static class IdStore {
        public void resetId() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
