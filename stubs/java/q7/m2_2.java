// Guava ImmutableMap under its short name: on the injection path (TaggedDispatcher.b) it holds the
// application's injector factories and hands on to a real ImmutableMap.
package q7;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Set;

public class m2_2 {
    private final ImmutableMap map;

    public m2_2(Map map) {
        this.map = ImmutableMap.copyOf(map);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Set keySet() {
        return new k2_2(map.keySet());
    }
}
