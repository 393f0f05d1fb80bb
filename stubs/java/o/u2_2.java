// Library alias: androidx.appcompat.widget.SearchView.OnQueryTextListener under its short name o.u2_2
// (i = onQueryTextChange; submit keeps the view's default handling).
package o;

import androidx.appcompat.widget.SearchView;

/** Query listener whose onQueryTextChange is named i. */
public interface u2_2 extends SearchView.OnQueryTextListener {
    boolean i(String newText);

    @Override
    default boolean onQueryTextChange(String newText) {
        return i(newText);
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
