// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): a programme of
// the guide (ProgramGuideSchedule).
package guide;

public interface ProgramItem {
}
