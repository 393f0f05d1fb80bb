// Guava UnmodifiableIterator under its short name; hands on to the iterator it wraps, without remove.
package q7;

import java.util.Iterator;

public class a_2 implements Iterator {
    private final Iterator iterator;

    public a_2(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
