// Compile stand-in for library-internal code (a day of the programme guide library's day picker, read only by
// ClickDispatcher kind 5, which no screen builds).
package program;

public final class DaySlot {
    public String label;
}
