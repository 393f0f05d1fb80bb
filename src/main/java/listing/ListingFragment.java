package listing;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseFragment;

/**
 * A fragment built around one grid list; "up" from its top row leaves the list
 * (FocusUpKeyListener kind 1).
 */
public abstract class ListingFragment extends BaseFragment {
    public abstract RecyclerView getListView();
}
