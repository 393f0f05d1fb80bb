// Compile stand-in for library-internal code (Guava ImmutableMap).
package q7;

import java.util.Set;

public abstract class m2_2 {
    public Object get(Object key) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public Set keySet() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
