// Compile stand-in for library-internal code (Google measurement log).
package measurement;

public class MeasurementLog {
    public Level verbose;

    public String getTag() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static class Level {
        public void log(String message) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public void logValue(Object value, String message) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
