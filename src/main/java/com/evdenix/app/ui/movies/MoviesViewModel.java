/*
 * Holds the movies screen's state. Categories and movies are fetched only when the stored prefs
 * say they need a refresh; otherwise they are read from the DAO on the io scheduler and delivered
 * on the main thread to numbered callback objects. Fetched JSON arrives in the two
 * onXxxDataReceived methods. They parse it, save it, mark it updated, and then read it back from
 * storage, so the screen always shows the stored copy. searchQuery and categoryId carry the
 * pending request between a fetch and its answer, and every subscription is added to disposables.
 */
package com.evdenix.app.ui.movies;

import androidx.lifecycle.MutableLiveData;

import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.utils.NativeConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.detail.CallbackDispatcher;
import app.detail.SortComparator;
import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui.ItemLockViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Movies screen state: categories, the movies of the selected category, sort order and search;
 * the server lists arrive through the native loaders and are stored before they are shown.
 */
public class MoviesViewModel extends ItemLockViewModel {
    public int sortMode;
    public ArrayList allMovies = new ArrayList();
    public final MutableLiveData moviesLiveData = new MutableLiveData();
    /**
     * items is the same LiveData object as moviesLiveData, not a copy. The same holds for
     * categories and categoriesLiveData.
     */
    public final MutableLiveData items = moviesLiveData;
    public final MutableLiveData categoriesLiveData = new MutableLiveData();
    public final MutableLiveData categories = categoriesLiveData;
    /**
     * loadCategory clears this field. A non-empty value makes onMoviesDataReceived run a search
     * instead of showing a category.
     */
    public String searchQuery;
    public boolean moviesLoaded;
    /**
     * This is the category last asked for, used as the key to mark updated when the server returns
     * an empty list.
     */
    public String categoryId;

    public MoviesViewModel(ContentRepository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public native void loadMovieCategoriesData(String query);

    public native void loadMoviesData(String query);

    /** Starts the screen: categories come from the server when stale or missing, else from storage. */
    public final void loadCategories() {
        setLoading(true);
        if (repository.prefs.needsRefresh("all", "movie_categories")) {
            // A stale or missing category list is fetched on a new thread. The method returns
            // without reading storage, so the stored list is read only after the fetch answer
            // arrives.
            new Thread(new MoviesLoader(this, 0)).start();
            return;
        }
        Single source = repository.dao.observeMovies();
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoviesViewModelCallback(this, 0), new MoviesViewModelCallback(this, 1)));
    }

    public final void loadStoredCategories() {
        setLoading(true);
        Single source = repository.dao.observeLiveStreams().single();
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoviesViewModelCallback(this, 10), new MoviesViewModelCallback(this, 11)));
    }

    /** Movies of one category, fetched first when the stored ones are stale or missing. */
    public final void loadCategory(String categoryId) {
        setLoading(true);
        searchQuery = null;
        this.categoryId = categoryId;
        if (repository.prefs.needsRefresh(categoryId, "movies")) {
            // Clearing searchQuery above makes the fetched answer show this category, not a
            // search.
            new Thread(new app.detail.DispatchRunnable(this, 13, categoryId)).start();
            return;
        }
        Single source = repository.dao.observeEpisodeHistory(categoryId);
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackDispatcher(this, 13, categoryId), new MoviesViewModelCallback(this, 9)));
    }

    public final void requestCategoryMovies(String categoryId) {
        setLoading(true);
        Single source = repository.dao.observeEpisodes(categoryId).single();
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoviesViewModelCallback(this, 12), new MoviesViewModelCallback(this, 13)));
    }

    public final void searchMovies(String query) {
        setLoading(true);
        Single source = repository.dao.observeSeasonEpisodes(query).single();
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoviesViewModelCallback(this, 2), new MoviesViewModelCallback(this, 3)));
    }

    public final void loadContinueWatching() {
        setLoading(true);
        Single source = repository.dao.observeAllSettings().single();
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoviesViewModelCallback(this, 7), new MoviesViewModelCallback(this, 8)));
    }

    /** Shows the continue-watching list again after an entry was removed from it. */
    public final void reload() {
        loadContinueWatching();
    }

    /** Mode 0 keeps the stored order, 1 newest first, 2 A-Z, 3 Z-A. */
    public final void sortMovies(List list) {
        switch (sortMode) {
            case 1:
                Collections.sort(list, new SortComparator(4));
                return;
            case 2:
                Collections.sort(list, new SortComparator(5));
                return;
            case 3:
                Collections.sort(list, new SortComparator(6));
                return;
            default:
        }
    }

    public final void sortList(ArrayList list) {
        sortMovies(list);
    }

    public void onMovieCategoriesDataReceived(String json) {
        // A body that parseList rejects ends loading without saving anything or changing the
        // update mark.
        List<MovieCategory> list = parseList(json, new TypeToken<ArrayList<MovieCategory>>() { });
        if (list == null) {
            setLoading(false);
            return;
        }
        ArrayList names = new ArrayList();
        for (MovieCategory category : list) {
            // Each entry becomes an {id, name} pair for the lock filter.
            names.add(new String[]{category.getCatId(), category.getCatName()});
        }
        repository.saveMovieCategories(list);
        applyLockFilter("item_group_movie_category", names);
        // The update mark is set only after the save, so the next loadCategories reads storage
        // instead of fetching again.
        repository.markUpdated("all", "movie_categories");
        // The list is reloaded from storage instead of shown directly, so the screen gets the
        // stored version.
        loadStoredCategories();
    }

    /**
     * Movies of one category, or of all categories for a search; the stream URL is built for each
     * and a pending search runs once the list is stored.
     */
    public void onMoviesDataReceived(String json) {
        List<Movie> list = parseList(json, new TypeToken<ArrayList<Movie>>() { });
        if (list == null) {
            setLoading(false);
            return;
        }
        NativeConfig config = NativeConfig.getInstance();
        for (Movie movie : list) {
            // A stream URL is built for every movie before saving, so stored movies already carry
            // a playable address.
            movie.streamUrl = config.nativeBuildMovieStreamUrl(movie.id, movie.containerExtension);
        }
        repository.saveMovies(list);
        // With a pending search the category is not marked updated. moviesLoaded is set first, and
        // the search then runs against the freshly saved rows.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            moviesLoaded = true;
            searchMovies(searchQuery);
            return;
        }
        // Example: a list whose first movie is in category "12" marks "12". An empty list falls
        // back to categoryId, so an empty category is still marked and not fetched again at once.
        String categoryId = list.isEmpty() ? this.categoryId : list.get(0).getCategoryId();
        repository.markUpdated(categoryId, "movies");
        requestCategoryMovies(categoryId);
    }

    /** A JSON array body as a list, or null for an empty, "Null" or malformed body. */
    public static List parseList(String json, TypeToken type) {
        // Only a body that looks like a JSON array is parsed. "{...}", "Null", empty and null
        // bodies give null without calling Gson.
        if (json == null || json.isEmpty() || json.equals("Null") || !json.startsWith("[") || !json.endsWith("]")) {
            return null;
        }
        try {
            // A malformed array or a wrong element shape throws JsonParseException, which is also
            // turned into null.
            return (List) new Gson().fromJson(json, type.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
