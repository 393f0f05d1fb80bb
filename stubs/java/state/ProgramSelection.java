// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): the programme
// last chosen in the guide.
package state;

import guide.ProgramItem;

public final class ProgramSelection {
    public static ProgramItem current;
}
