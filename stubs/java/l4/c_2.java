// Compile stand-in for library-internal code (Glide GifHeaderParser).
package l4;

public class c_2 {
    public Object b;
    public Object c;
}
