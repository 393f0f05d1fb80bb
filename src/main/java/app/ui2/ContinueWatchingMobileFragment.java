/*
 * Phone layout of the watch-history grid. It inflates its own layout, gives the list a grid layout
 * manager with a column count from GridColumns plus item spacing, and then hands over to the
 * shared setup in the base class.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.utils.GridColumns;

import widget.GridSpacingDecoration;

public class ContinueWatchingMobileFragment extends ContinueWatchingFragment {

    public RecyclerView recyclerView;

    @Override
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_continue_watching_mobile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before super.onViewCreated, which reads it through getRecyclerView.
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_continue_watching);
        int columns = GridColumns.count(requireActivity(), false);
        // ensures the fragment is attached
        requireContext();
        recyclerView.setLayoutManager(
                new GridLayoutManager(requireContext(), columns));

        // 8 dp converted to pixels and truncated, so density 1.33 gives 10.64, which becomes 10.
        int spacing = (int) (getResources().getDisplayMetrics().density * 8.0f);
        recyclerView.addItemDecoration(new GridSpacingDecoration(columns, spacing));

        super.onViewCreated(view, savedInstanceState);
    }
}
