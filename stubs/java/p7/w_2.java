// Compile stand-in for library-internal code (Guava Splitter.Strategy).
package p7;

import java.util.Iterator;

public interface w_2 {
    Iterator<?> j(x_2 splitter, CharSequence text);
}
