// Guava ImmutableSet under its short name (g_3 = iterator as an UnmodifiableIterator); hands on to the
// real set it wraps.
package q7;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class k2_2 extends AbstractSet {
    private final Set set;

    public k2_2(Set set) {
        this.set = set;
    }

    public a_2 g_3() {
        return new a_2(set.iterator());
    }

    @Override
    public Iterator iterator() {
        return g_3();
    }

    @Override
    public int size() {
        return set.size();
    }
}
