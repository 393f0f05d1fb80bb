/*
 * Holds the movie info screen's state. A JSON body reaches onMovieInfoDataReceived, which parses
 * it with Gson into a MovieInfoResponse and stores it twice: once in the movieInfo field and once
 * posted to movieInfoData for observers. The loading flag is cleared on every path through that
 * method.
 */
package com.evdenix.app.ui.movie_info;

import androidx.lifecycle.MutableLiveData;

import com.evdenix.app.data.model.MovieInfoResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui.ItemLockViewModel;

/**
 * Movie info screen state: the get_vod_info answer of one movie, kept in an observable field and
 * published through live data.
 */
public class MovieInfoViewModel extends ItemLockViewModel {
    public final b1.f_2 movieInfo = new b1.f_2();
    public final MutableLiveData movieInfoData = new MutableLiveData();

    public MovieInfoViewModel(ContentRepository repository, SchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public native void loadMovieInfoData(String query);

    public void onMovieInfoDataReceived(String json) {
        // Only a body that looks like a JSON object is parsed. Null, empty, "Null" or "[...]" just
        // end loading and leave both fields as they were.
        if (json == null || json.isEmpty() || json.equals("Null") || !json.startsWith("{") || !json.endsWith("}")) {
            setLoading(false);
            return;
        }
        try {
            MovieInfoResponse response = new Gson().fromJson(json, MovieInfoResponse.class);
            movieInfo.set(response);
            // postValue may be called from a background thread; observers get the value later, on
            // the main thread.
            movieInfoData.postValue(response);
        } catch (JsonParseException e) {
            e.getMessage();
        }
        // This is reached both after success and after a parse failure, so the spinner never stays
        // on.
        setLoading(false);
    }
}
