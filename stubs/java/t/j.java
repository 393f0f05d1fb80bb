// Library alias: androidx.collection.SimpleArrayMap under its short name t.j.
package t;

import androidx.collection.SimpleArrayMap;

/** SimpleArrayMap under its short name. */
public class j<K, V> extends SimpleArrayMap<K, V> {
}
