/*
 * Holds three objects and a kind so that one class can serve as several callback types; each
 * interface method reads the fields as the types it needs. onSeasonSelected switches a
 * SeriesInfoFragment to another season, and accept and create pass the stored objects to media3
 * helpers. fetchConfig builds the next task in a config-update flow, and onChanged fills a
 * MovieDetailFragment's view from a loaded MovieInfoResponse. Only fetchConfig looks at kind; the
 * other methods rely on the holder having been built with matching objects.
 */
package app.detail;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import r8.androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.evdenix.app.R;
import com.evdenix.app.data.model.MovieInfoResponse;
import com.evdenix.app.data.model.Season;
import com.evdenix.app.data.model.series.SeriesInfoResponse;

import com.bumptech.glide.Glide;
import app.installations.AuthTokenResult;
import app.movieinfo.MovieDetailFragment;
import app.remoteconfig.ConfigUpdateException;
import app.remoteconfig.ConfigUpdateListener;
import app.remoteconfig.ConfigUpdateManager;
import app.remoteconfig.internal.ConfigCache;
import app.remoteconfig.internal.ConfigFetchClient;
import app.remoteconfig.internal.InstallationToken;
import app.selection.ClickHandler;
import app.tasks.ResultCallback;
import app.tasks.Task;
import app.tasks.TaskListener;
import app.tasks.util.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class TaggedHolder implements ClickHandler, Consumer,
                                           DefaultTrackSelector.TrackInfo.Factory,
                                           ResultCallback, Observer {
    /**
     * Read only by fetchConfig, where 3 selects the token-change check and any other value opens
     * the HTTP stream connection.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Arguments come in the order first, second, third, kind; the field declarations list second
     * before first.
     */
    public TaggedHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onSeasonSelected(int position) {
        SeriesInfoFragment fragment = (SeriesInfoFragment) this.first;
        SeriesInfoResponse info = (SeriesInfoResponse) this.second;
        String[] labels = (String[]) this.third;
        
        // Positions outside the seasons list are ignored. labels is indexed by the same position,
        // so it needs an entry for each season.
        if (position >= 0 && position < info.getSeasons().size()) {
            fragment.selectedSeason = position;
            fragment.seasonLabel.setText(labels[position]);
            // Starts the background episode query for the newly chosen season.
            fragment.loadEpisodes(((Season) info.getSeasons().get(position)).getEpisodes());
        }
    }

    @Override
    public void accept(Object listener) {
        r8.androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.d(
                (MediaSourceEventListener.EventDispatcher) this.first,
                (MediaSource.MediaPeriodId) this.second,
                (MediaLoadData) this.third,
                (MediaSourceEventListener) listener);
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        // Passes the renderer index, track group and support flags on with the stored parameters
        // and the two strings.
        return DefaultTrackSelector.f(
                (DefaultTrackSelector.Parameters) this.first,
                (String) this.second,
                (String) this.third,
                rendererIndex,
                trackGroup,
                formatSupports);
    }

    @Override
    public Object fetchConfig(Task task) {
        switch (this.kind) {
            case 3: {
                final ConfigUpdateManager manager = (ConfigUpdateManager) this.first;
                final Task latestTask = (Task) this.second;
                final Task previousTask = (Task) this.third;
                
                Task result;
                // A failed lookup or an empty token result resolves to FALSE without touching the
                // cache.
                if (latestTask.isSuccessful() && latestTask.getResult() != null) {
                    InstallationToken latest = (InstallationToken) latestTask.getResult();
                    InstallationToken previous = null;
                    // A failed previous lookup counts as having no previous token, so any new
                    // token starts the reload.
                    if (previousTask.isSuccessful()) {
                        previous = (InstallationToken) previousTask.getResult();
                    }
                    
                    // Example: tokens "a" then "a" give FALSE, while "a" then "b", or "a" with no
                    // previous token, start the cache work.
                    if (previous == null || !latest.value.equals(previous.value)) {
                        final ConfigCache cache = manager.configCache;
                        // Both steps run on the cache's executor. The second is chained with
                        // continueWithTask, so it starts only once the first has finished.
                        final Task loadTask = Tasks.call(cache.executor, 
                                new androidx.media3.datasource.c_2(cache, 3, latest));
                        final Task chainedTask = loadTask.continueWithTask(cache.executor, new CallbackDispatcher(cache, 20, latest));
                        final Executor executor = manager.executor;
                        final ConfigUpdateListener listener = new ConfigUpdateListener(manager);
                        
                        // result is a new task given to a TaskListener together with the manager's
                        // executor and update listener. That TaskListener is attached to the
                        // chained task.
                        result = new Task();
                        final TaskListener taskListener = new TaskListener(executor, listener, result, 0);
                        
                        chainedTask.listeners.add(taskListener);
                        chainedTask.notifyListeners();
                    } else {
                        result = Tasks.forResult(Boolean.FALSE);
                    }
                } else {
                    result = Tasks.forResult(Boolean.FALSE);
                }
                
                return result;
            }
            default: {
                final ConfigFetchClient client = (ConfigFetchClient) this.first;
                final Task tokenTask = (Task) this.second;
                final Task idTask = (Task) this.third;
                
                Task result;
                // The token is checked first, so when both lookups fail, the error names the
                // token. Each failure keeps the original exception as its cause.
                if (!tokenTask.isSuccessful()) {
                    result = Tasks.forException(new ConfigUpdateException(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.getException()));
                } else if (!idTask.isSuccessful()) {
                    result = Tasks.forException(new ConfigUpdateException(
                            "Firebase Installations failed to get installation ID for config update listener connection.",
                            idTask.getException()));
                } else {
                    URL url = null;
                    final HttpURLConnection connection;
                    try {
                        try {
                            url = new URL(client.buildUrl(client.urlPath));
                        } catch (MalformedURLException ignored) {
                        }
                        connection = (HttpURLConnection) url.openConnection();
                        // The token result is read only after both tasks have been checked as
                        // successful.
                        String authToken = ((AuthTokenResult) tokenTask.getResult()).token;
                        // An IOException thrown while opening or configuring the connection is
                        // turned into a failed task.
                        client.configureConnection(connection, (String) idTask.getResult(), authToken);
                    } catch (final IOException e) {
                        return Tasks.forException(new ConfigUpdateException(
                                "Failed to open HTTP stream connection", e));
                    }
                    
                    // Whoever consumes this task receives the connection and is responsible for
                    // using and closing it.
                    result = Tasks.forResult(connection);
                }
                
                return result;
            }
        }
    }

    @Override
    public void onChanged(Object p_1) {
        // The fields hold the detail fragment, its root view and the movie link used for the
        // favourite lookup.
        MovieDetailFragment pnl = (MovieDetailFragment) this.first;
        View view = (View) this.second;
        String link = (String) this.third;
        MovieInfoResponse mov = (MovieInfoResponse) p_1;

        ImageView bg = view.findViewById(R.id.background_image);
        TextView title = view.findViewById(R.id.md_movie_name);
        TextView plot = view.findViewById(R.id.md_movie_plot);
        TextView info = view.findViewById(R.id.md_movie_age_year_genre);
        RatingBar star = (MaterialRatingBar) view.findViewById(R.id.md_movie_rating);
        TextView dir = view.findViewById(R.id.md_movie_director);
        TextView cast = view.findViewById(R.id.md_movie_cast);

        String url;
        // Prefers the first backdrop and falls back to the icon. No image loads when the chosen
        // URL is null or empty.
        if (mov.getBackdrop() != null && mov.getBackdrop().size() > 0) {
            url = (String) mov.getBackdrop().get(0);
        } else {
            url = mov.getIcon();
        }

        if (url != null && !url.isEmpty()) {
            Glide.with(pnl.requireContext()).load(url).into(bg);
        }

        title.setText(mov.getTitle());
        plot.setText(mov.getPlot());
        
        // Lets a long plot scroll inside its own box; ViewTouchListener(1) is attached to take its
        // touches.
        plot.setMovementMethod(new ScrollingMovementMethod());
        plot.setOnTouchListener(new ViewTouchListener(1));

        // Genre, rating and year line
        MovieInfoResponse d = (MovieInfoResponse) pnl.viewModel.movieInfo.value;
        String genreText = "";
        if (d != null) {
        	List<String> parts = new ArrayList<>();
        	if (d.getGenre() != null && !d.getGenre().isEmpty() && !d.getGenre().equalsIgnoreCase("N/A")) parts.add(d.getGenre());
            if (d.getmPAA() != null && !d.getmPAA().isEmpty() && !d.getmPAA().equalsIgnoreCase("N/A")) parts.add(d.getmPAA());
            if (d.getYear() != null && !d.getYear().isEmpty() && !d.getYear().equalsIgnoreCase("N/A")) parts.add(d.getYear());
            genreText = TextUtils.join(" • ", parts);
        }
        
        info.setText(genreText);
        
        String rStr = mov.getRating();
        // A null, empty or other non-numeric rating falls back to 0.
        float rVal = 0.0f;
        try {
            rVal = (rStr != null && !rStr.isEmpty()) ? Float.parseFloat(rStr) : 0.0f;
        } catch (NumberFormatException e) {
            // rVal stays 0
        }
        star.setRating(rVal);
        
        // Extra details
        if (mov.getDirector() != null && !mov.getDirector().isEmpty()) {
            // Empty values leave director and cast at their layout visibility; only non-empty ones
            // are shown.
            dir.setText("Director: " + mov.getDirector());
            dir.setVisibility(View.VISIBLE);
        }
        
        if (mov.getCast() != null && !mov.getCast().isEmpty()) {
            cast.setText("Cast: " + mov.getCast());
            cast.setVisibility(View.VISIBLE);
        }
        
        // The trailer button is only made visible here, never hidden.
        if (!mov.getTrailer().isEmpty()) pnl.trailerButton.setVisibility(View.VISIBLE);
        // link is the key for the favourite lookup.
        boolean isFav = pnl.viewModel.repository.dao.isFavoriteMovie(link);
        pnl.favButton.setText(pnl.getString(isFav ? R.string.remove_fav : R.string.add_fav));
    }
}
