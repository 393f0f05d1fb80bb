/*
 * Television layout of the watch-history grid. It uses a leanback VerticalGridView with a column
 * count from GridColumns before handing over to the shared setup in the base class.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.utils.GridColumns;

public class ContinueWatchingTvFragment extends ContinueWatchingFragment {

    public VerticalGridView gridView;

    @Override
    public final RecyclerView getRecyclerView() {
        return gridView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_continue_watching_tv, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Must be set before super.onViewCreated, which reads it through getRecyclerView.
        gridView = (VerticalGridView) view.findViewById(R.id.rv_continue_watching);
        gridView.setNumColumns(GridColumns.count(requireActivity(), false));
        super.onViewCreated(view, savedInstanceState);
    }
}
