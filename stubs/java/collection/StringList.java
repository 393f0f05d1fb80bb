// Stands in for Kotlin's list builder (kotlin.collections.builders.ListBuilder) of strings as
// inlined Room code uses it; its iterators are collection.StringIterator.
package collection;

import java.util.ArrayList;
import java.util.ListIterator;

public final class StringList extends ArrayList<String> {
    public StringList(int capacity) {
        super(capacity);
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        return new StringIterator(super.listIterator(index));
    }
}
