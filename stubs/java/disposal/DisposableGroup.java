// Stands in for io.reactivex.rxjava3.disposables.CompositeDisposable under another name;
// app.rx.DisposableBag carries it.
package disposal;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableGroup {
    boolean add(Disposable d);
}
