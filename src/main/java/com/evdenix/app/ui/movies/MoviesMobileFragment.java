/*
 * Phone variant of the movie screen. It inflates its own layout and builds a RecyclerView grid
 * before the shared setup in MoviesBaseFragment runs.
 */
package com.evdenix.app.ui.movies;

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
 * Phone layout: a grid whose column count comes from GridColumns.count, with spacing scaled by screen
 * density.
 */
public class MoviesMobileFragment
extends MoviesBaseFragment {
    public RecyclerView mobileRecyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_movies_mobile, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The grid must be assigned before super.onViewCreated, which reads it through
        // getRecyclerView.
        this.mobileRecyclerView = (RecyclerView)view.findViewById(R.id.rv_movies);
        int columns = GridColumns.count(this.requireActivity(), true);
        RecyclerView gridView = this.mobileRecyclerView;
        // reads a static field of GridLayoutManager before creating one
        Object staticState = GridLayoutManager.class;
        this.requireContext();
        gridView.setLayoutManager(new GridLayoutManager(this.requireContext(), columns));
        // GridColumns.fit is applied only after the layout manager is in place.
        GridColumns.fit(gridView);
        // Spacing is 6 dp converted to pixels; for example, density 2.75 gives 16.5, which
        // truncates to 16.
        int spacing = (int)(this.getResources().getDisplayMetrics().density * 6.0f);
        // The decoration gets the same column count as the layout manager, so the gaps line up
        // with the columns.
        this.mobileRecyclerView.addItemDecoration(new GridSpacingDecoration(columns, spacing));
        // Called last, so the base setup sees the finished grid.
        super.onViewCreated(view, bundle);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return this.mobileRecyclerView;
    }
}
