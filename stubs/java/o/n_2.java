// Library alias: androidx.appcompat.widget.SearchView.OnCloseListener under its short name o.n_2 (n = onClose).
package o;

import androidx.appcompat.widget.SearchView;

/** Close listener whose onClose is named n. */
public interface n_2 extends SearchView.OnCloseListener {
    boolean n();

    @Override
    default boolean onClose() {
        return n();
    }
}
