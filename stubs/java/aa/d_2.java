// Stands in for io.reactivex.rxjava3.disposables.CompositeDisposable (a = add) under an obfuscated
// name; app.rx.DisposableBag carries it.
package aa;

import io.reactivex.rxjava3.disposables.Disposable;

public interface d_2 {
    boolean a(Disposable d);
}
