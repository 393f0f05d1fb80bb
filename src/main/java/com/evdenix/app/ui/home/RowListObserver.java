/*
 * Observer that copies a row's list into the owning fragment's adapter and keeps the matching
 * section in step. Kind 0 feeds the movie row, kind 1 the series row, and any other kind the
 * continue-watching row. A non-empty list replaces the adapter's items and creates the titled
 * section once. An empty list drops the section. Every change ends with refreshSections, so the
 * fragment rebuilds its visible sections.
 */
package com.evdenix.app.ui.home;

import androidx.lifecycle.Observer;

import com.evdenix.app.R;

import java.util.List;

import adapters.EpisodeAdapter;

public final class RowListObserver implements Observer<Object> {

    public final BaseHomeFragment owner;
    public final int kind;

    public RowListObserver(BaseHomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object o) {
        // Kinds 0 and 1 call size() on the value directly, so a null value throws there; only the
        // default branch treats null like an empty list.
        List list = (List) o;
        switch ((int) kind) {
            case 0:
                if (list.size() > 0) {
                    owner.movieAdapter.items = list;
                    owner.movieAdapter.notifyDataSetChanged();

                    // The section is created once and then reused; later updates only swap the
                    // adapter's items, so the section and its title stay the same object.
                    if (owner.firstSection == null)
                        owner.firstSection = new EpisodeAdapter(owner.requireContext(), owner.getString(R.string.latest_movies), owner.movieAdapter);
                } else
                    owner.firstSection = null;
                owner.refreshSections();
                break;
            case 1:
                if (list.size() > 0) {
                    owner.seriesAdapter.items = list;
                    owner.seriesAdapter.notifyDataSetChanged();

                    if (owner.secondSection == null)
                        owner.secondSection = new EpisodeAdapter(owner.requireContext(), owner.getString(R.string.latest_series), owner.seriesAdapter);
                } else
                    owner.secondSection = null;
                owner.refreshSections();
                break;
            default:
                // Unlike the two cases above, this one checks for null, so a missing history list
                // removes the continue-watching section instead of throwing.
                if (list != null && list.size() > 0) {
                    owner.historyAdapter.items = list;
                    owner.historyAdapter.notifyDataSetChanged();

                    if (owner.thirdSection == null)
                        owner.thirdSection = new EpisodeAdapter(owner.requireContext(), owner.getString(R.string.continue_watching), owner.historyAdapter);
                } else
                    owner.thirdSection = null;
                owner.refreshSections();
                break;
        }

    }
}
