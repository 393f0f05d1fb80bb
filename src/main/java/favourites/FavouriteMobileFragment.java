package favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.google.android.gms.internal.measurement.h5_2;

import history.WatchHistoryFragment;

import widget.GridSpacingDecoration;

/** Phone and tablet favourites: a poster grid with 8 dp spacing. */
public class FavouriteMobileFragment extends WatchHistoryFragment {
    public RecyclerView recyclerView;

    @Override
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_continue_watching_mobile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rv_continue_watching);
        int columns = h5_2.y(requireActivity(), true);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), columns));
        recyclerView.addItemDecoration(new GridSpacingDecoration(columns, (int) (getResources().getDisplayMetrics().density * 8.0f)));
        super.onViewCreated(view, savedInstanceState);
    }
}
