/*
 * Home-screen view model holding three LiveData rows: latest movies, latest series and
 * continue-watching items. loadAllRows starts two HomeLoadTask threads, in modes 0 and 1, then
 * runs the history query through an Rx chain on the IO scheduler with delivery tied to the main
 * thread. The JSON handlers parse payloads with Gson, save the lists in the repository and post
 * them with postValue, which works from any thread. A JsonSyntaxException is caught and ignored,
 * leaving the previous row value in place.
 */
package com.evdenix.app.ui.home;

import androidx.lifecycle.MutableLiveData;

import app.ui.ItemLockViewModel;

import app.detail.SeriesLoadCallback;

import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.utils.NativeConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.repository.ContentRepository;

import errors.ErrorWrapper;

import app.input.ImageSourceHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.query.SeriesObservable;

import observers.ResultObserver;

import operators.ScheduledObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public class HomeViewModel extends ItemLockViewModel {

    /**
     * Untyped LiveData. onLatestMoviesDataReceived posts a List<Movie> here, and observers such as
     * RowListObserver cast the value to List.
     */
    public final MutableLiveData latestMovies;
    public final MutableLiveData latestSeries;
    public final MutableLiveData continueWatchingItems;

    public HomeViewModel(ContentRepository repository, app.rx.SchedulerProvider scheduler) {
        super(repository, scheduler);
        this.setLoading(false);
        this.latestMovies = new MutableLiveData();
        this.latestSeries = new MutableLiveData();
        this.continueWatchingItems = new MutableLiveData();
    }

    /**
     * Declared native. Calling it before the native library that implements it is loaded throws
     * UnsatisfiedLinkError.
     */
    public native void loadLastAddedMoviesNative(String movies);

    public native void loadLastUpdatedSeriesNative(String series);

    public final void loadLatestMovies() {
        // The number of history entries loaded is capped by a limit read from NativeConfig.
        int i = NativeConfig.getInstance().getLiveStreamHistoryLimit();
        SeriesObservable source = repository.dao.loadHistory(i);
        // The query is subscribed on the IO scheduler, and the observer is wrapped in a
        // ScheduledObserver built with the Android main-thread scheduler.
        SeriesObservable subscribed = source.subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        SeriesLoadCallback onResult = new SeriesLoadCallback(14, this);
        ImageSourceHelper onError = new ImageSourceHelper(6);
        ResultObserver observer = new ResultObserver(onResult, 1, onError);
        // A NullPointerException is rethrown unchanged; any other Throwable is wrapped by
        // ErrorWrapper with the message "subscribeActual failed".
        try {
            subscribed.subscribeActual(new ScheduledObserver(observer, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ErrorWrapper.wrap(e, "subscribeActual failed", e);
        }
        // The observer is registered in disposables together with the view model's other
        // subscriptions.
        disposables.add(observer);
    }

    /**
     * Rows 0 and 1 load on two separate threads that run at the same time as each other, while the
     * history load starts from the calling thread.
     */
    public final void loadAllRows() {
        Thread t1 = new Thread(new HomeLoadTask(this, 0));
        t1.start();
        t1 = new Thread(new HomeLoadTask(this, 1));
        t1.start();
        loadLatestMovies();
    }

    public void onLatestMoviesDataReceived(String json) {
        try {
            // Accepts either an object with a "content" field or a bare array. For example,
            // {"content":[...]} is reduced to the text of its array, and [...] is used as it is.
            // An empty string, "Null", an object without content, or any other shape returns
            // without changes. A null json throws NullPointerException, which the catch does not
            // cover.
            if (json.isEmpty() || json.equals("Null")) return;
            if (json.startsWith("{") && json.endsWith("}")) {
                JsonObject wrapper = new Gson().fromJson(json, TypeToken.get(JsonObject.class));
                if (!wrapper.has("content")) return;
                json = wrapper.get("content").toString();
            } else if (!json.startsWith("[") || !json.endsWith("]")) {
                return;
            }
            Movie[] parsed = new Gson().fromJson(json, TypeToken.get(Movie[].class));
            if (parsed == null) return;
            List<Movie> movies = new ArrayList<>(Arrays.asList(parsed));
            for (Movie movie : movies) {
                // Only movies with a non-empty container extension get a stream URL built from
                // their id and extension; the others keep whatever streamUrl Gson gave them.
                if (movie.containerExtension != null && !movie.containerExtension.isEmpty()) {
                    String streamId = movie.id;
                    String containerExtension = movie.containerExtension;

                    String url = NativeConfig.getInstance().nativeBuildMovieStreamUrl(streamId, containerExtension);
                    movie.streamUrl = url;
                }
            }
            // The same list is saved to the repository first and then posted to observers.
            repository.saveLatestMovies(movies);
            latestMovies.postValue(movies);
        } catch (JsonSyntaxException k) {
            k.getMessage();
        }
    }

    public void onLatestSeriesDataReceived(String json) {
        try {
            // Only a bare JSON array is accepted here; a wrapping object is ignored.
            if (!json.isEmpty() && !json.equals("Null")) {
                if (json.startsWith("[") && json.endsWith("]")) {
                    Type type = new TypeToken<ArrayList<Series>>() {}.getType();
                    List<Series> series = new Gson().fromJson(json, type);
                    if (series == null) return;
                    repository.saveLatestSeries(series);
                    latestSeries.postValue(series);
                }
            }
        } catch (JsonSyntaxException k) {
            // Malformed JSON is swallowed, so the series row keeps its previous value.
            k.getMessage();
        }
    }
}
