package com.evdenix.app.ui.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.utils.GridColumns;

/**
 * Android TV variant.
 *
 * Uses VerticalGridView, the leanback grid widget, for D-pad navigation.
 */
public class SeriesTvFragment extends SeriesBaseFragment {

    public VerticalGridView tvGridView;

    // Column count of the grid, set in onViewCreated()
    public int columnCount = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series_tv, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated, which reads the grid through getSeriesRecyclerView.
        this.tvGridView = view.findViewById(R.id.rv_series);

        this.columnCount = GridColumns.count(requireActivity(), true);

        this.tvGridView.setNumColumns(this.columnCount);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final int getColumnCount() {
        return this.columnCount;
    }

    @Override
    public final RecyclerView getSeriesRecyclerView() {
        return this.tvGridView;
    }
}
