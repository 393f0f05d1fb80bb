// Compile stand-in for library-internal code (Glide Engine.DecodeJobFactory).
package h0;

public class d_2 {
    public Object b;
    public Object c;
}
