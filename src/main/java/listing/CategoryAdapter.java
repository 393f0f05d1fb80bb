package listing;

import java.util.ArrayList;

/**
 * Rows of the TV live category list (LiveListItem rows, shown by their title); items is the base
 * adapter's list under the ArrayList type its readers use.
 */
public final class CategoryAdapter extends adapter.CategoryAdapter {
    public final ArrayList items = new ArrayList();

    public CategoryAdapter() {
        super(0);
        // Points the base adapter's list at this same instance, so both references see the same
        // rows.
        super.items = items;
    }
}
