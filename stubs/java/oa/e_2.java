// Compile stand-in for library-internal code (kotlin.NotImplementedError, thrown by a merged branch
// of QueryBlock).
package oa;

public class e_2 extends Error {
    /**
     * Constructing this throws in this stub, unlike kotlin.NotImplementedError, which constructs
     * normally.
     */
    public e_2() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
