/*
 * Phone layout of the home screen: inflates fragment_home_mobile, gives the main list and the
 * sidebar vertical LinearLayoutManagers, then hands over to BaseHomeFragment, which sets their
 * adapters and builds the menu.
 */
package com.evdenix.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;

public class HomeMobileFragment extends BaseHomeFragment {

    public RecyclerView listView, navList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_mobile, container, false);
    }

    @Override
    public final RecyclerView getListView() { return listView; }

    @Override
    public final RecyclerView getNavList() { return navList; }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both views get layout managers before super.onViewCreated, which reads them through
        // getListView and getNavList to attach adapters.
        listView = view.findViewById(R.id.list_view);
        requireContext();
        listView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        navList = view.findViewById(R.id.nav_list);
        requireContext();
        navList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        super.onViewCreated(view, savedInstanceState);
    }
}
