// Library alias: androidx.lifecycle.Observer under its short name f0_2 (p = onChanged).
package androidx.lifecycle;

/** Observer whose onChanged is named p. */
public interface f0_2 extends Observer<Object> {
    void p(Object value);

    @Override
    default void onChanged(Object value) {
        p(value);
    }
}
