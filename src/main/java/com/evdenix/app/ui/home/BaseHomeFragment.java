/*
 * Shared home-screen logic for the phone and TV fragments: onViewCreated fetches the
 * activity-scoped HomeViewModel, builds three MediaListAdapter instances wired back to this
 * fragment's click callbacks, sets sectionsAdapter on the main list and, if a navigation list
 * exists, fills it with a fixed seven-entry menu. The view model's three LiveData streams are
 * observed with RowListObserver, each tagged with its own index. Clicks on movie, series or
 * history items open the matching info activity with a shared poster transition. refreshSections
 * swaps the section adapters held by sectionsAdapter.
 */
package com.evdenix.app.ui.home;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.leanback.widget.a1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.e_2;
import androidx.recyclerview.widget.g_2;
import androidx.recyclerview.widget.y1_2;

import app.ui.BaseActivity;

import adapters.EpisodeAdapter;
import adapter.HistoryClickListener;
import adapter.MediaListAdapter;
import adapter.MenuAdapter;
import adapter.MovieClickListener;
import adapter.SeriesClickListener;

import com.evdenix.app.R;
import com.evdenix.app.data.model.MenuItem;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.ui.movie_info.MovieInfoActivity;
import com.evdenix.app.ui.series_info.SeriesInfoActivity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.fragment.app.Fragment;

import j$.util.DesugarCollections;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Subclasses must assign the view returned by getListView before calling super.onViewCreated,
 * because setAdapter is called on it there.
 */
public abstract class BaseHomeFragment extends Fragment
        implements MovieClickListener, SeriesClickListener, HistoryClickListener {

    public HomeViewModel viewModel;
    public MediaListAdapter movieAdapter, seriesAdapter, historyAdapter;
    /**
     * Up to three section adapters; refreshSections attaches only the non-null ones, in first,
     * second, third order.
     */
    public EpisodeAdapter firstSection, secondSection, thirdSection;
    public e_2 sectionsAdapter;

    public abstract RecyclerView getListView();

    /**
     * Returning null means no sidebar menu is built.
     */
    public RecyclerView getNavList() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Activity-scoped view model, stored under the default provider key
        BaseActivity activity = (BaseActivity) requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        // Rebuilds the key ViewModelProvider uses by default, a fixed prefix plus the qualified
        // class name, so fragments in the same activity get the same HomeViewModel from the
        // activity's store.
        KClass<HomeViewModel> modelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, so no key could be
        // formed.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

        // The fragment implements all three listener interfaces, so the cast chooses which
        // MediaListAdapter constructor overload is called.
        movieAdapter = new MediaListAdapter(requireContext(), (MovieClickListener) this);
        seriesAdapter = new MediaListAdapter(requireContext(), (SeriesClickListener) this);
        historyAdapter = new MediaListAdapter(requireContext(), (HistoryClickListener) this);

        // Starts with no adapters; sections are attached later by refreshSections.
        sectionsAdapter = new e_2(new RecyclerView.Adapter[0]);
        getListView().setAdapter(sectionsAdapter);

        RecyclerView navList = getNavList();
        if (navList != null) {
            Context context = requireContext();
            MenuAdapter menuAdapter = new MenuAdapter();
            menuAdapter.context = context;
            menuAdapter.listener = this;
            menuAdapter.layoutId = R.layout.sidebar_nav_item;
            ArrayList<MenuItem> items = new ArrayList<>();
            items.add(new MenuItem(context.getString(R.string.live), R.drawable.tv, MenuItem.MenuType.LIVE));
            items.add(new MenuItem(context.getString(R.string.movies), R.drawable.movies, MenuItem.MenuType.MOVIES));
            items.add(new MenuItem(context.getString(R.string.shows), R.drawable.series, MenuItem.MenuType.SERIES));
            items.add(new MenuItem(context.getString(R.string.favourites), R.drawable.favorite, MenuItem.MenuType.FAVOURITES));
            items.add(new MenuItem(context.getString(R.string.continue_watching), R.drawable.my_list, MenuItem.MenuType.CONTINUE_WATCHING));
            items.add(new MenuItem(context.getString(R.string.refresh), R.drawable.sync_white, MenuItem.MenuType.REFRESH));
            items.add(new MenuItem(context.getString(R.string.settings), R.drawable.user_settings, MenuItem.MenuType.SETTINGS));
            menuAdapter.items = items;
            navList.setAdapter(menuAdapter);
        }

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so a
        // recreated view registers fresh observers here.
        viewModel.latestMovies.observe(getViewLifecycleOwner(), new RowListObserver(this, 0));
        viewModel.latestSeries.observe(getViewLifecycleOwner(), new RowListObserver(this, 1));
        viewModel.continueWatchingItems.observe(getViewLifecycleOwner(), new RowListObserver(this, 2));
    }

    /**
     * Focus events are ignored; only clicks navigate.
     */
    @Override public final void onMovieFocused(int pos) {}
    @Override public final void onMovieClick(int pos, View iv) {
        // pos indexes movieAdapter.items; the poster inside the clicked item is the shared
        // element, paired with the transition name from R.string.transition_poster.
        Movie movie = (Movie) movieAdapter.items.get(pos);
        Intent intent = new Intent(requireContext(), MovieInfoActivity.class);
        intent.putExtra("id", movie.getId());
        startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(), iv.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)).toBundle());
    }

    @Override public final void onSeriesFocused(int pos) {}
    @Override public final void onSeriesClick(int pos, View iv) {
        Series series = (Series) seriesAdapter.items.get(pos);
        Intent intent = new Intent(requireContext(), SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());
        startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(), iv.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)).toBundle());
    }

    @Override public final void onHistoryFocused(int pos) {}
    @Override public final void onHistoryClick(int pos, View iv) {
        WatchHistory history = (WatchHistory) historyAdapter.items.get(pos);
        // Only the content type "item_group_movie_stream" opens the movie screen; every other
        // value opens the series screen.
        Intent intent = history.getContentType().equals("item_group_movie_stream")
                ? new Intent(requireContext(), MovieInfoActivity.class)
                : new Intent(requireContext(), SeriesInfoActivity.class);
        intent.putExtra("id", history.getContentId());
        startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(), iv.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)).toBundle());
    }

    // ── Rebuild sections adapter from adapter list
    public final void refreshSections() {
        // The wanted state: non-null section adapters in fixed order.
        List<RecyclerView.Adapter> current = new ArrayList<>();
        if (firstSection != null) current.add(firstSection);
        if (secondSection != null) current.add(secondSection);
        if (thirdSection != null) current.add(thirdSection);

        // Adapters currently held by the sections adapter
        ArrayList wrappers = (ArrayList) sectionsAdapter.s.e;
        List attached;
        // Unwraps each entry of sectionsAdapter.s.e to its adapter c; an empty wrapper list gives
        // an empty attached list.
        if (wrappers.isEmpty()) {
            attached = Collections.EMPTY_LIST;
        } else {
            ArrayList adapters = new ArrayList<>(wrappers.size());
            for (Object wrapper : wrappers) adapters.add(((d0_2) wrapper).c);
            attached = adapters;
        }

        // Remove all existing
        List<RecyclerView.Adapter> toRemove = new ArrayList<>(DesugarCollections.unmodifiableList(attached));
        // Nothing changes unless the attached and wanted lists differ in content or order; for
        // example attached [first, second] with wanted [first, third] detaches both and re-adds
        // first then third. toRemove is a separate list, so removing wrappers inside the loop does
        // not disturb iteration.
        if (!toRemove.equals(current)) {
            for (RecyclerView.Adapter adapter : toRemove) {
                // Detach the old section and drop its registered view types
                g_2 controller = sectionsAdapter.s;
                ArrayList wrapperList = (ArrayList) controller.e;
                int index = controller.f(adapter);
                // An index of -1 means the adapter is no longer attached, so it is skipped.
                if (index == -1) {
                    continue;
                }
                d0_2 wrapper = (d0_2) wrapperList.get(index);
                // offset is read while the wrapper is still listed, then used as the start
                // position for notifyItemRangeRemoved with wrapper.e as the item count.
                int offset = controller.c(wrapper);
                wrapperList.remove(index);
                ((e_2) controller.b).notifyItemRangeRemoved(offset, wrapper.e);
                ArrayList recyclerViews = (ArrayList) controller.d;
                int count = recyclerViews.size();
                // Each weakly held RecyclerView that is still alive gets
                // onDetachedFromRecyclerView; cleared references are skipped.
                for (int i = 0; i < count; i++) {
                    RecyclerView recyclerView = (RecyclerView) ((WeakReference) recyclerViews.get(i)).get();
                    if (recyclerView != null) {
                        adapter.onDetachedFromRecyclerView(recyclerView);
                    }
                }
                // Stops wrapper.f from receiving change events from the old adapter.
                wrapper.c.unregisterAdapterDataObserver(wrapper.f);
                a1_2 typeLookup = wrapper.a;
                y1_2 typePool = (y1_2) typeLookup.e;
                d0_2 owner = (d0_2) typeLookup.d;
                SparseArray types = (SparseArray) typePool.u;
                // Walks backwards so removeAt does not shift entries not yet visited; every view
                // type owned by this wrapper is dropped.
                for (int i = types.size() - 1; i >= 0; i--) {
                    if (types.valueAt(i) == owner) {
                        types.removeAt(i);
                    }
                }
                controller.b();
            }
            // Adding starts only after every old section is removed, so the result follows the
            // wanted order exactly.
            for (RecyclerView.Adapter adapter : current)  sectionsAdapter.b(adapter);
        }
    }
}
