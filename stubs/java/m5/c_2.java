// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): ProgramGuideSchedule
// under its R8 name (a = id, b = startsAtMillis, c = endsAtMillis, f = displayTitle, g = program).
package m5;

public class c_2<T> implements guide.ProgramItem {
    public final long a;
    public final long b;
    public final long c;
    public final String f;
    public final T g;

    public c_2(long id, long startsAtMillis, long endsAtMillis, String displayTitle, T program) {
        this.a = id;
        this.b = startsAtMillis;
        this.c = endsAtMillis;
        this.f = displayTitle;
        this.g = program;
    }
}
