// Compile stand-in for library-internal code (kotlin.jvm.functions.Function1 as used by text split internals).
package text;

public interface ValueFunction {
    Object apply(Object value);
}
