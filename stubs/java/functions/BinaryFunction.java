// Compile stand-in for library-internal code (kotlin.jvm.functions.Function2 as used by flow internals).
package functions;

public interface BinaryFunction {
}
