// Compile stand-in for library-internal code (Google measurement scion component).
package i6;

public class i1_2 extends d3.h_2 {
}
