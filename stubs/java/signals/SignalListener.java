// Compile stand-in for library-internal code (an R8-merged library listener interface whose method the
// code does not name).
package signals;

public interface SignalListener {
}
