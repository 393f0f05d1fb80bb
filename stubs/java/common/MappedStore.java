// Compile stand-in for library-internal code (the owner of the key mapper a list-combining lambda uses).
package common;

import mapping.KeyMapper;

public class MappedStore {
    public KeyMapper mapper;
}
