// Stands in for the iterator of Kotlin's list builder (ListBuilder.Itr); it hands on to a list
// iterator.
package collection;

import java.util.ListIterator;

public final class StringIterator implements ListIterator<String> {
    private final ListIterator<String> delegate;

    StringIterator(ListIterator<String> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public String next() {
        return delegate.next();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public String previous() {
        return delegate.previous();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    /**
     * These three calls reach the list even after it is built, where Kotlin's ListBuilder iterator
     * refuses them once read-only.
     */
    @Override
    public void remove() {
        delegate.remove();
    }

    @Override
    public void set(String s) {
        delegate.set(s);
    }

    @Override
    public void add(String s) {
        delegate.add(s);
    }
}
