package com.evdenix.app.ui.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdenix.app.R;
import com.evdenix.app.ui.movies.MoviesBaseFragment;
import com.evdenix.app.ui.series.SeriesBaseFragment;

import java.util.List;

import adapter.CategoryAdapter;

/**
 * List of the category reorder dialog; the category being moved (kind 0 live, 1 movies, 2 series
 * owner) is highlighted.
 */
public final class CategoryOrderAdapter extends BaseAdapter {
    public final Object owner;
    public final List items;
    public final int kind;

    public CategoryOrderAdapter(Object owner, List items, int kind) {
        this.owner = owner;
        this.items = items;
        this.kind = kind;
    }

    public int getMovingIndex() {
        switch (kind) {
            case 1:
                return ((MoviesBaseFragment) owner).movingIndex;
            case 2:
                return ((SeriesBaseFragment) owner).pendingIndex;
            default:
                return ((LiveFragment) owner).movePosition;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        ((TextView) view.findViewById(R.id.category_name)).setText(CategoryAdapter.nameOf(items.get(position)));
        view.findViewById(R.id.item_badge).setVisibility(View.GONE);
        view.setBackgroundResource(position == getMovingIndex() ? R.drawable.bg_reorder_selected : 0);
        return view;
    }
}
