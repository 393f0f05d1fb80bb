/*
 * Supplies the phone layout to the shared favourites fragment. WatchHistoryFragment does the list
 * setup, filtering and clicks, and picks the grid setup from the list class the layout holds.
 */
package favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdenix.app.R;

import history.WatchHistoryFragment;

/** Phone and tablet favourites: a poster grid with 8 dp spacing. */
public class FavouriteMobileFragment extends WatchHistoryFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_continue_watching_mobile, container, false);
    }
}
