package com.evdenix.app.ui.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.utils.GridColumns;

import widget.GridSpacingDecoration;

/**
 * Mobile / Tablet variant.
 *
 * Shows a single RecyclerView laid out as a grid.
 */
public class SeriesMobileFragment extends SeriesBaseFragment {

    public RecyclerView mobileRecyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series_mobile, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The grid must exist before super.onViewCreated, which reads it through getSeriesRecyclerView.
        this.mobileRecyclerView = view.findViewById(R.id.rv_series);

        // Column count for the grid
        int spanCount = GridColumns.count(requireActivity(), true);
        this.mobileRecyclerView.setLayoutManager(
                new GridLayoutManager(requireActivity(), spanCount));
        GridColumns.fit(this.mobileRecyclerView);

        // Thin spacing so posters don't touch each other
        int spacingPx = (int) (8 * getResources().getDisplayMetrics().density);
        this.mobileRecyclerView.addItemDecoration(
                new GridSpacingDecoration(spanCount, spacingPx));

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getSeriesRecyclerView() {
        return mobileRecyclerView;
    }
}
