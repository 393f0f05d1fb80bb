/*
 * Favourites screen logic shared by the TV and phone layouts. onViewCreated sizes the grid and
 * binds the adapter, and it observes the activity-scoped FavouriteViewModel through
 * SeriesLoadCallback kind 27. items holds every loaded favourite, and applyFilter copies the rows
 * matching the movie and series flags into the adapter. A click opens movie or series details with
 * a poster transition. A confirmed long-press removal locks the item in the view model, drops it
 * from items, refilters and moves the focus.
 */
package history;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.HistoryClickListener;
import adapter.MediaListAdapter;

import app.detail.SeriesLoadCallback;
import app.ui2.FocusUpKeyListener;

import com.evdenix.app.R;
import com.evdenix.app.data.model.FavModel;
import com.evdenix.app.ui.movie_info.MovieInfoActivity;
import com.evdenix.app.ui.series_info.SeriesInfoActivity;
import com.evdenix.app.utils.Dialogs;
import com.evdenix.app.utils.GridColumns;

import favourites.FavouriteViewModel;

import filterlist.FilterListFragment;

import java.util.ArrayList;
import java.util.List;

import widget.GridSpacingDecoration;

/**
 * The favourite movies and series, newest first, with the movies/series filter. A click opens
 * the detail screen; a long press offers to remove the favourite. Subclasses inflate the TV or
 * the phone layout; the poster grid is set up here for either.
 */
public abstract class WatchHistoryFragment extends FilterListFragment implements HistoryClickListener {
    /**
     * Scoped to the activity, so both layouts and the activity share one favourites list.
     */
    public FavouriteViewModel viewModel;
    public MediaListAdapter adapter;
    /** Every favourite as loaded; the adapter holds the filtered part. */
    public List items;
    /**
     * Set in onViewCreated; getRecyclerView returns null before then.
     */
    public RecyclerView recyclerView;

    @Override
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_continue_watching);
        // The column count comes from GridColumns for this activity and is used for both layout
        // kinds.
        int columns = GridColumns.count(requireActivity(), true);
        // A leanback grid manages its own layout, so it gets only the column count. Other lists
        // get a GridLayoutManager plus spacing.
        if (recyclerView instanceof VerticalGridView) {
            ((VerticalGridView) recyclerView).setNumColumns(columns);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), columns));
            // The spacing is 8 dp in pixels, truncated. At density 2.0 that is 16 px, and at 1.5
            // it is 12 px.
            recyclerView.addItemDecoration(new GridSpacingDecoration(columns, (int) (getResources().getDisplayMetrics().density * 8.0f)));
        }
        viewModel = new ViewModelProvider(requireActivity()).get(FavouriteViewModel.class);
        adapter = new MediaListAdapter(requireContext(), this);
        getRecyclerView().setAdapter(adapter);
        View filterButton = view.findViewById(R.id.btn_filter);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                showFilterDialog();
            }
        });
        // Key handling moves focus from the list up to the filter button, mode 1.
        getRecyclerView().setOnKeyListener(new FocusUpKeyListener(this, filterButton, 1));
        viewModel.favourites.observe(getViewLifecycleOwner(), new SeriesLoadCallback(27, this));
    }

    @Override
    public final void applyFilter() {
        // Nothing is loaded yet, so the adapter keeps its current rows.
        if (items == null) {
            return;
        }
        List shown = new ArrayList();
        for (Object item : items) {
            // Only the type "movie" counts as a movie; every other type falls under the series
            // flag. With only movies shown, a "series" row is skipped.
            boolean isMovie = "movie".equals(((FavModel) item).getType());
            if (isMovie ? showMovies : showSeries) {
                shown.add(item);
            }
        }
        // The adapter gets a new list each time, so items itself is never filtered.
        adapter.items = shown;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads from the filtered adapter list, so positions match what is on screen.
        FavModel item = (FavModel) adapter.items.get(position);
        Class screen = "movie".equals(item.getType()) ? MovieInfoActivity.class : SeriesInfoActivity.class;
        Intent intent = new Intent(requireContext(), screen);
        intent.putExtra("id", item.getContentId());
        // The poster inside the clicked cell is the shared element, tied to the transition name
        // from resources.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(),
                view.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle());
    }

    @Override
    public final void onRemoveItem(int position) {
        // The item is captured now, so the confirm action removes this row even if the list
        // changes first.
        final FavModel item = (FavModel) adapter.items.get(position);
        Dialogs.confirm(requireActivity(), R.string.remove_fav, R.string.remove_fav_text, new Runnable() {
            @Override
            public void run() {
                String group = "movie".equals(item.getType()) ? "item_group_movie_stream" : "item_group_series_stream";
                // The favourite flag is cleared through lockItem, using the movie or series stream
                // group by type.
                viewModel.lockItem(item.getContentId(), group, "item_type_favourite", "item_action_false");
                // Removed from the full list, then refiltered, so the row also disappears from the
                // adapter.
                items.remove(item);
                applyFilter();
                // Focus goes back into the list, or to the filter button when the last shown row
                // was removed.
                focusList();
            }
        });
    }
}
