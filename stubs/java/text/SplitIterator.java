// Compile stand-in for library-internal code (text splitter iterator (Guava Splitter.SplittingIterator)).
package text;

import java.util.Iterator;

public class SplitIterator implements Iterator {
    /**
     * Always throws, unlike Guava's SplittingIterator, which builds an iterator.
     */
    public SplitIterator(SplitStrategy strategy, TextSplitter splitter, CharSequence text, int kind) {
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
