// Library alias: kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name collections.CollectionUtils.
package collections;

import java.util.Collection;

public final class CollectionUtils {
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
