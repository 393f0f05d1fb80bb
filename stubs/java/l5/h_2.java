// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): ProgramGuideFragment
// under its R8 name; the fragment itself is epg.EpgProgramBrowseFragment.
package l5;

public class h_2<T> extends epg.EpgProgramBrowseFragment<T> {
}
