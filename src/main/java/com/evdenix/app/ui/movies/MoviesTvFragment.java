/*
 * TV variant of the movie screen, built on a leanback VerticalGridView. It computes the column
 * count once and stores it, so getColumnCount returns that value instead of the base class's
 * layout-manager lookup.
 */
package com.evdenix.app.ui.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.utils.GridColumns;

public class MoviesTvFragment
        extends MoviesBaseFragment {
    public VerticalGridView tvGridView;
    /**
     * Stays 1 until onViewCreated sets it.
     */
    public int columnCount = 1;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_movies_tv, viewGroup, false);
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.tvGridView = (VerticalGridView) view.findViewById(R.id.rv_movies);
        this.columnCount = GridColumns.count(this.requireActivity(), true);
        this.tvGridView.setNumColumns(this.columnCount);
        // The grid and its column count are set before the base setup reads getRecyclerView.
        super.onViewCreated(view, bundle);
    }

    @Override
    public final int getColumnCount() {
        return this.columnCount;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return this.tvGridView;
    }
}
