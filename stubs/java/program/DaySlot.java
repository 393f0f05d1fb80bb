// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): a day of the
// day picker.
package program;

public final class DaySlot {
    public final String label;
    public final long startMs;

    public DaySlot(String label, long startMs) {
        this.label = label;
        this.startMs = startMs;
    }
}
