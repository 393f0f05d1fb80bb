/*
 * Supplies the TV layout to the shared favourites fragment. WatchHistoryFragment gives a leanback
 * VerticalGridView its column count directly and handles filtering and clicks.
 */
package favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdenix.app.R;

import history.WatchHistoryFragment;

/** TV favourites: a leanback poster grid for D-pad navigation. */
public class FavouriteTvFragment extends WatchHistoryFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager places it in the container.
        return inflater.inflate(R.layout.fragment_continue_watching_tv, container, false);
    }
}
