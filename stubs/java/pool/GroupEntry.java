// Compile stand-in for library-internal code (Glide GroupedLinkedMap.LinkedEntry).
package pool;

import java.util.ArrayList;

public final class GroupEntry {
    public final Object key;
    public ArrayList values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(Object key) {
        // Throws here, while Glide's constructor stores the key.
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
