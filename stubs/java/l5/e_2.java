// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): ProgramGuideFragment.State
// under its R8 name (d = Loading).
package l5;

public final class e_2 {
    public static final e_2 d = new e_2();
    public static final e_2 CONTENT = new e_2();
    public static final e_2 ERROR = new e_2();

    private e_2() {
    }
}
