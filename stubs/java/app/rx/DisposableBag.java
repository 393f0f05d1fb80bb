// Stands in for io.reactivex.rxjava3.disposables.CompositeDisposable under the names the code
// gives it; it hands every call on to a real CompositeDisposable.
package app.rx;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableBag implements aa.d_2, disposal.DisposableGroup {
    private final CompositeDisposable composite = new CompositeDisposable();

    public DisposableBag(int unused) {
    }

    @Override
    public boolean add(Disposable d) {
        return composite.add(d);
    }

    @Override
    public boolean a(Disposable d) {
        return composite.add(d);
    }

    public void clear() {
        composite.clear();
    }
}
