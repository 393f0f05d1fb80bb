/*
 * Shared base for the watch-history grid. A subclass assigns its RecyclerView and then calls
 * onViewCreated here, which connects the activity-scoped view model, the adapter, the filter
 * button and the D-pad up handling, and observes the history list. applyFilter rebuilds the
 * adapter's items from mMediaList using the showMovies and showSeries flags. Positions passed to
 * the click and remove callbacks therefore index that filtered list, not mMediaList.
 */
package app.ui2;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenix.app.R;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.ui.movie_info.MovieInfoActivity;
import com.evdenix.app.ui.series_info.SeriesInfoActivity;
import com.evdenix.app.utils.Dialogs;

import java.util.ArrayList;
import java.util.List;

import app.detail.SeriesLoadCallback;

import listing.ListingFragment;

import adapter.HistoryClickListener;
import adapter.MediaListAdapter;

public abstract class ContinueWatchingFragment extends ListingFragment implements HistoryClickListener {

    public ContinueWatchingViewModel viewModel;
    public MediaListAdapter adapter;
    public List<WatchHistory> mMediaList; // Keep list for filtering
    public AlertDialog filterDialog;
    public boolean showMovies = true;
    public boolean showSeries = true;

    public abstract RecyclerView getRecyclerView();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        viewModel = provider.get(ContinueWatchingViewModel.class);

        adapter = new MediaListAdapter(requireContext(), this);
        // getRecyclerView must already be non-null here, so subclasses assign their view before
        // calling this method.
        getRecyclerView().setAdapter(adapter);

        View filterButton = view.findViewById(R.id.btn_filter);
        filterButton.setOnClickListener(new FilterDialogClickListener(this, 0));

        // Set key listener on the recycler view for up navigation from grid
        getRecyclerView().setOnKeyListener(new FocusUpKeyListener(this, filterButton, 0));

        // Observing with the view lifecycle owner stops delivery once this fragment's view is
        // destroyed.
        viewModel.historyList.observe(getViewLifecycleOwner(), new SeriesLoadCallback(26, this));
    }

    public final void applyFilter() {
        // With no list yet, the adapter is left untouched. With both flags false, the adapter's
        // list becomes empty.
        if (mMediaList == null) return;
        List<WatchHistory> filteredList = new ArrayList<>();
        for (WatchHistory item : mMediaList) {
            // Any content type other than the movie one counts as a series.
            boolean isMovie = item.getContentType().equals("item_group_movie_stream");
            if ((isMovie && showMovies) || (!isMovie && showSeries)) {
                filteredList.add(item);
            }
        }
        MediaListAdapter adapter = this.adapter;
        adapter.items = filteredList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRemoveItem(int position) {
        WatchHistory item = (WatchHistory) adapter.items.get(position);
        // The entry is removed only after the user confirms. Kind 0 of DeferredActionRunnable then
        // deletes it and reloads the history.
        Dialogs.confirm(
                requireActivity(),
                R.string.remove_from_continue_watching,
                R.string.remove_from_continue_watching_text,
                new DeferredActionRunnable(this, 0, item));
    }

    @Override
    public final void onItemClick(int position, View view) {
        WatchHistory history = (WatchHistory) adapter.items.get(position);
        Intent intent;
        if (history.getContentType().equals("item_group_movie_stream")) {
            intent = new Intent(requireContext(), MovieInfoActivity.class);
        } else {
            intent = new Intent(requireContext(), SeriesInfoActivity.class);
        }
        intent.putExtra("id", history.getContentId());

        // start the activity with shared poster
        View poster = view.findViewById(R.id.iv_poster);

        // The poster view is shared with the opened screen under the transition name taken from
        // resources.
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(), poster, getString(R.string.transition_poster));
        startActivity(intent, options.toBundle());
    }
}
