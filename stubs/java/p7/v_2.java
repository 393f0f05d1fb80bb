// Compile stand-in for library-internal code (Guava Splitter.SplittingIterator).
package p7;

import java.util.Iterator;

public class v_2 implements Iterator {
    /**
     * Every member throws here, while Guava's splitting iterator yields the parts of the split
     * text.
     */
    public v_2(w_2 strategy, x_2 splitter, CharSequence text, int kind) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
