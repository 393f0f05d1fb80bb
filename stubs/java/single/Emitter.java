// Compile stand-in for library-internal code (io.reactivex.rxjava3.core.SingleEmitter as the
// kotlinx-coroutines-rx bridge receives it).
package single;

public interface Emitter {
}
