// Compile stand-in for library-internal code (kotlin.jvm.functions.Function2).
package cb;

public interface p_2 {
    Object h(Object first, Object second);
}
