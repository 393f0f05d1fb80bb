// Compile stand-in for library-internal code (a two-argument function of an R8-merged library lambda).
package common;

public interface ListCombiner {
    Object combine(Object first, Object second);
}
