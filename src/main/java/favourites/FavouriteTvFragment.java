package favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.google.android.gms.internal.measurement.h5_2;

import history.WatchHistoryFragment;

/** TV favourites: a leanback poster grid for D-pad navigation. */
public class FavouriteTvFragment extends WatchHistoryFragment {
    public VerticalGridView gridView;

    @Override
    public final RecyclerView getRecyclerView() {
        return gridView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_continue_watching_tv, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        gridView = view.findViewById(R.id.rv_continue_watching);
        gridView.setNumColumns(h5_2.y(requireActivity(), true));
        super.onViewCreated(view, savedInstanceState);
    }
}
