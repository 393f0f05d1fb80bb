// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): ProgramGuideChannel
// under its R8 name.
package m5;

public interface a_2 extends guide.LabelItem {
}
