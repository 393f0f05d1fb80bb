// Compile stand-in for library-internal code (Google measurement component base).
package d3;

public class h_2 {
    public Object t;
}
