// Compile stand-in for library-internal code (Guava ImmutableSet).
package q7;

import java.util.Iterator;

public abstract class k2_2 {
    public Iterator g_3() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
