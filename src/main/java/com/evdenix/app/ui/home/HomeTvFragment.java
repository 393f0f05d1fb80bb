/*
 * TV layout of the home screen: inflates fragment_home_tv, sets both grids to one column, then
 * lets BaseHomeFragment attach the adapters and menu.
 */
package com.evdenix.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;

public class HomeTvFragment extends BaseHomeFragment {

    /**
     * VerticalGridView is a RecyclerView subclass, so these can be returned from getListView and
     * getNavList.
     */
    public VerticalGridView listView, navList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tv, container, false);
    }

    @Override
    public final RecyclerView getListView() { return listView; }

    @Override
    public final RecyclerView getNavList() { return navList; }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // One column makes each grid a single vertical list; both grids must be set before
        // super.onViewCreated reads them.
        listView = view.findViewById(R.id.list_view);
        listView.setNumColumns(1);
        navList  = view.findViewById(R.id.nav_list);
        navList.setNumColumns(1);

        super.onViewCreated(view, savedInstanceState);
    }
}
