// Library alias: androidx.lifecycle.ViewModelProvider under its short name p0_2 (static f = new provider, a = get).
package androidx.lifecycle;

/** ViewModelProvider with the short-named factory method and get. */
public class p0_2 extends ViewModelProvider {
    public p0_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public static p0_2 f(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        return new p0_2(owner, factory);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
