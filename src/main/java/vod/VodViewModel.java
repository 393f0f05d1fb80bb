/*
 * Turns a player position into a percent and stores it, with the title's metadata from the
 * player's extras, as history rows through the repository. saveProgress moves the work onto
 * RxJava's io scheduler so the writes run off the calling thread. writeProgress performs the
 * writes and branches on the "type" extra. An episode gets an episode row, a series row pointing
 * at that episode and a series-watched setting. Any other type gets a single history row and a
 * movies-watched setting.
 */
package vod;

import android.os.Bundle;

import app.repository.ContentRepository;
import app.rx.SchedulerProvider;
import app.ui.ItemLockViewModel;

import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.data.model.WatchHistory;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Saves how far a movie or an episode was watched. A percent strictly between 0 and 100 makes the
 * title resumable; an episode also moves its series' history row to that episode.
 */
public class VodViewModel extends ItemLockViewModel {

    public VodViewModel(ContentRepository repository, SchedulerProvider scheduler) {
        super(repository, scheduler);
    }

    /** Percent of {@code duration} reached at {@code position}; 100 once playback ended. */
    public static int watchPercent(long position, long duration, boolean ended) {
        // The ended flag wins over the numbers, so a finished title counts as 100 even if its
        // duration was never known.
        if (ended) {
            return 100;
        }
        // This guards the division below: an unknown (negative) or zero duration gives 0 instead
        // of dividing by zero.
        if (duration <= 0) {
            return 0;
        }
        // The code multiplies before dividing, in long arithmetic, so fractions are not lost:
        // 45000 of 180000 ms gives 4500000 / 180000 = 25. The clamp turns a position past the
        // duration into 100 and a negative one into 0.
        return (int) Math.max(0, Math.min(100, position * 100 / duration));
    }

    /** Writes the progress of the title described by the player's extras on the io scheduler. */
    public final void saveProgress(final Bundle extras, final long position, final int percent) {
        // scheduleDirect runs the job once on an io thread, and the returned Disposable is
        // ignored, so the caller neither waits for nor observes the write.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                writeProgress(extras, position, percent);
            }
        });
    }

    /**
     * Every row and setting written in one call shares the same `now` timestamp and the same
     * percent and position.
     */
    public final void writeProgress(Bundle extras, long position, int percent) {
        // Bundle.getString returns null for a missing key, so absent extras become null fields in
        // the saved rows.
        String id = extras.getString("id");
        String type = extras.getString("type");
        long now = System.currentTimeMillis();
        // Only this exact type takes the episode branch. Any other value, including null, is saved
        // as a standalone title under that type.
        if ("item_group_series_episode".equals(type)) {
            String seriesId = extras.getString("series_id");
            String seasonId = extras.getString("season_id");
            // The episode row is keyed by the episode id and carries its series and season ids
            // with the percent and position just reached.
            repository.save(new EpisodeWatchHistory(id, seriesId, seasonId, percent, position, now));
            // The series row takes its name from "series_title", not "title". It reuses the
            // episode's percent and position, so the series shows in history at the episode just
            // played.
            WatchHistory series = new WatchHistory(seriesId, extras.getString("series_title"), extras.getString("category_id"),
                    extras.getString("backdrop"), extras.getString("icon"), extras.getString("rating"), extras.getString("genre"),
                    "item_group_series_stream", percent, now);
            series.setContentPosition(position);
            series.setLastEpisodeId(id);
            series.setSeasonId(seasonId);
            series.setEpisodeNum(extras.getString("episode_num"));
            repository.saveWatchHistory(series);
            // The watched flag is set on the series id, not on the episode.
            repository.saveSetting(new ItemSettings(seriesId, "item_group_series_stream", "item_type_series_watched", "item_action_true"));
        } else {
            WatchHistory movie = new WatchHistory(id, extras.getString("title"), extras.getString("category_id"),
                    extras.getString("backdrop"), extras.getString("icon"), extras.getString("rating"), extras.getString("genre"),
                    type, percent, now);
            movie.setContentPosition(position);
            repository.saveWatchHistory(movie);
            // For a non-episode, the watched setting is keyed by the title's own id and type.
            repository.saveSetting(new ItemSettings(id, type, "item_type_movies_watched", "item_action_true"));
        }
    }
}
