// Compile stand-in for library-internal code (a one-argument function that maps with a key mapper and a
// captured key).
package common;

import mapping.KeyMapper;

public class KeyedFunction {
    public KeyedFunction(KeyMapper mapper, Object key) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
