// Library alias: androidx.lifecycle.ViewModel under its short name v0_2 (b = onCleared).
package androidx.lifecycle;

/** ViewModel whose onCleared is named b. */
public abstract class v0_2 extends ViewModel {
    @Override
    protected void onCleared() {
        b();
    }

    public void b() {
    }
}
