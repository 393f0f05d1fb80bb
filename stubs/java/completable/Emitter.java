// Compile stand-in for library-internal code (io.reactivex.rxjava3.core.CompletableEmitter as the
// kotlinx-coroutines-rx bridge receives it).
package completable;

public interface Emitter {
}
