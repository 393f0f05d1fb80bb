// Compile stand-in for library-internal code (merged data holder; here Glide Engine.EngineJobFactory's executors,
// listeners and pool in fields a-g).
package o;

public class q3_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
