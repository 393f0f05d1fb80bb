// Compile stand-in for library-internal code (AbstractFlow.collect continuation frame).
package ob;

public class a_2 extends ua.c_2 {
    public Object t;
    public ua.c_2 v;
    public Object w;
    public int y;

    public a_2(Object flow, ua.c_2 completion) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
