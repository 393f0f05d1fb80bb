// Compile stand-in for library-internal code (leanback ViewsStateBundle: c = mChildStates).
package androidx.leanback.widget;

public class y0_2 {
    public Object c;
}
