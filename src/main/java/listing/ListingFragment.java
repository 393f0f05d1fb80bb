package listing;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.evdenix.app.R;

/**
 * A fragment built around one grid list under a filter button (continue watching, favourites);
 * "up" from its top row leaves the list (FocusUpKeyListener).
 */
public abstract class ListingFragment extends Fragment {
    public abstract RecyclerView getRecyclerView();

    /**
     * Same list as getRecyclerView, for callers that ask for the list view.
     */
    public final RecyclerView getListView() {
        return getRecyclerView();
    }

    /** Moves the focus into the list, or to the filter button when the list is empty. */
    public final void focusList() {
        // Before the view exists, or after it is destroyed, there is nothing to focus.
        if (getView() == null) {
            return;
        }
        // Needs the adapter to be set. An empty list has no row to focus, so the filter button
        // takes the focus.
        if (getRecyclerView().getAdapter().getItemCount() > 0) {
            getRecyclerView().requestFocus();
        } else {
            getView().findViewById(R.id.btn_filter).requestFocus();
        }
    }
}
