package app.repository;

import com.evdenix.app.QuickPlayerApp;
import com.evdenix.app.R;
import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.utils.NativeConfig;

import java.util.ArrayList;
import java.util.List;

import dao.AppDao;
import prefs.PreferencesHelper;

/**
 * The view models' single source of content: the local database through {@link AppDao}, the
 * settings through {@link PreferencesHelper}, and the server queries the native library builds.
 */
public class ContentRepository implements repository.AppRepository {
    public final AppDao dao;
    public final PreferencesHelper prefs;

    public ContentRepository(AppDao dao, PreferencesHelper prefs) {
        this.dao = dao;
        this.prefs = prefs;
    }

    /** The server query URL for an Xtream action, e.g. "get_vod_latest". */
    public static String buildRequest(String action) {
        return NativeConfig.getInstance().nativeBuildXtreamQuery(action);
    }

    /**
     * Same as buildRequest: this returns the query URL and fetches nothing.
     */
    public static String fetchJson(String action) {
        return buildRequest(action);
    }

    /**
     * Same as buildRequest: this returns the query URL and fetches nothing.
     */
    public static String fetchAction(String action) {
        return buildRequest(action);
    }

    /** Forgets when content was last fetched, so every screen fetches again. */
    public void prepareRefresh() {
        prefs.clearUpdates();
    }

    /** Clears the stored catalogue (favourites kept). */
    public void resetCache() {
        dao.clearAllData();
    }

    /** Records that the content of {@code type} was made stale (refreshed in full) now. */
    public void markStale(String key, String type) {
        prefs.markUpdated(key, type);
    }

    /**
     * Same write as markStale.
     */
    public void markUpdated(String key, String type) {
        prefs.markUpdated(key, type);
    }

    public void saveLatestMovies(List movies) {
        dao.saveEpisodes(movies);
    }

    public void saveLatestSeries(List series) {
        dao.deleteHistory(series);
    }

    public void saveSeries(List series) {
        dao.deleteHistory(series);
    }

    /** Saves the categories with the built-in "-1" favourites and "-2" continue-watching rows first. */
    public void saveSeriesCategories(List categories) {
        dao.saveMovies(withBuiltIn(categories, new SeriesCategory("-1", text(R.string.favourites), false, "0", "0", ""),
                new SeriesCategory("-2", text(R.string.continue_watching), false, "0", "0", "")));
    }

    /** Saves the categories with the built-in "-1" favourites and "-2" continue-watching rows first. */
    public void saveMovieCategories(List categories) {
        dao.saveLiveStreams(withBuiltIn(categories, new MovieCategory("-1", text(R.string.favourites), false, "0", "0", ""),
                new MovieCategory("-2", text(R.string.continue_watching), false, "0", "0", "")));
    }

    public void saveMovies(List movies) {
        dao.saveEpisodes(movies);
    }

    /** Saves the categories with the built-in "-1" favourites and "-2" history rows first. */
    public void saveLiveCategories(List categories) {
        // Here history comes before favourites, the reverse of the movie and series lists.
        dao.saveChannels(withBuiltIn(categories, new LiveCategory("-2", text(R.string.history), "0", false, 0, ""),
                new LiveCategory("-1", text(R.string.favourites), "0", false, 0, "")));
    }

    /**
     * The two built-in rows go first, in the given order, then the categories; e.g. 3 categories
     * give 5 rows. The input list is left unchanged.
     */
    private static List withBuiltIn(List categories, Object first, Object second) {
        ArrayList all = new ArrayList();
        all.add(first);
        all.add(second);
        all.addAll(categories);
        return all;
    }

    private static String text(int id) {
        // Needs the application created; labels take the current locale's strings at save time.
        return QuickPlayerApp.instance.getString(id);
    }

    public void saveLiveStreams(List streams) {
        dao.saveSettings(streams);
    }

    public void saveSetting(ItemSettings settings) {
        dao.insertItemSettings(settings);
    }

    public void update(ItemSettings settings) {
        dao.updateItemSettings(settings);
    }

    public void save(EpisodeWatchHistory history) {
        dao.saveEpisodeHistory(history);
    }

    public void saveWatchHistory(WatchHistory history) {
        dao.saveWatchHistory(history);
    }

    /** Stores the user's position (1-based) of a category in its group. */
    public void setItemOrder(String itemId, String group, String order) {
        dao.saveCustomOrder(itemId, group, order);
    }

    public void setItemSortOrder(String itemId, String group, String order) {
        // Same write as setItemOrder.
        dao.saveCustomOrder(itemId, group, order);
    }

    public void updateInfo(String itemId, String group, String order) {
        // Same write as setItemOrder.
        dao.saveCustomOrder(itemId, group, order);
    }

    public void saveDeviceId(String deviceId) {
        prefs.setDeviceId(deviceId);
    }

    public void saveMacAddress(String macAddress) {
        prefs.setMacAddress(macAddress);
    }

    public void saveExpirationDate(String expiryDate) {
        prefs.setExpiryDate(expiryDate);
    }

    public void saveTimezone(String timezone) {
        prefs.setTimezone(timezone);
    }
}
