// Compile stand-in for library-internal code (Google measurement persisted session preferences).
package measurement;

public class SessionPrefs {
    public BooleanPref sessionPending;
    public LongPref lastActive;
    public LongPref sessionId;
    public StringPref firstReferrer;

    public boolean isSessionExpired(long timestamp) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static class BooleanPref {
        public boolean get() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }

        public void set(boolean value) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }

    public static class LongPref {
        public void set(long value) {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }

    public static class StringPref {
        public String get() {
            throw new UnsupportedOperationException("library-internal stand-in");
        }
    }
}
