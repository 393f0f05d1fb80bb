/*
 * Declares the data-access contract for stored settings, favourites, live streams, movies, series,
 * episodes and watch history. Results come in four shapes: a SeriesObservable for observed reads,
 * an RxJava Single for one-value reads, a Completable for operations that only signal completion,
 * and plain synchronous values or void for direct reads and writes. The default methods at the end
 * give other names to the abstract methods. Each default method adds no logic of its own and hands
 * its arguments straight to one abstract method, sometimes in a parameter slot with a different
 * name.
 */
package dao;

import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.WatchHistory;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import app.data.query.SeriesObservable;

import java.util.ArrayList;
import java.util.List;

public interface AppDao {

    SeriesObservable observeAllSettings();

    SeriesObservable observeSettings();

    SeriesObservable observeItemInGroup(String streamId, String group, String itemType);

    Boolean isItemSaved(String streamId, String group);

    Boolean isInGroup(String streamId, String group, String itemType);

    Boolean isItemHidden(String streamId, String group, String type);

    void clearHistory();

    void clearAllData();

    boolean isChannelHidden(String id);

    Boolean isMovieFavourite(String streamId);

    Boolean isSeriesFavourite(String streamId);

    void updateItemSettings(ItemSettings settings);

    void insertItemSettings(ItemSettings settings);

    Completable saveLiveStream(LiveStream stream);

    Single observeSeriesByCategory(String category);

    Single observeSeriesHistory();

    void saveChannels(List list);

    void saveSettings(List settings);

    void saveChannelList(ArrayList list);

    Single observeLiveStreamIds();

    void saveLiveStreams(List list);

    void saveMovies(List list);

    void saveEpisodes(List list);

    Single observeChannelSettings();

    List getAllSettings();

    SeriesObservable observeItemSettings(String streamId);

    SeriesObservable observeCustomOrder();

    Completable findSetting(String streamId, String type);

    SeriesObservable observeEpisodeProgress(String episodeStreamId);

    void saveCustomOrder(String saveToId, String type, String itemType);

    Boolean isEpisodeWatched(String episodeStreamId);

    void saveEpisodeHistory(EpisodeWatchHistory history);

    /**
     * Returns a stored playback position. The implementation in this document falls back to 0 when
     * nothing is stored.
     */
    Long getWatchPosition(String contentId, String contentType);

    void saveWatchHistory(WatchHistory history);

    void deleteHistory(List ids);

    SeriesObservable observeLiveCategory(int type);

    Completable findLiveCategory(Integer categoryId);

    SeriesObservable observeLiveStreams();

    SeriesObservable observeMovieStream(String streamId);

    Single observeMovies();

    SeriesObservable observeSeasonEpisodes(String seasonNumber);

    SeriesObservable observeEpisodes(String seriesId);

    Boolean isSettingsEmpty();

    Single observeEpisodeHistory(String contentId);

    SeriesObservable observeEpisodeHistoryFor(String seriesId, String contentType);

    SeriesObservable observeWatchHistory();

    SeriesObservable observeWatchHistoryByType(int category);

    SeriesObservable observeWatchHistoryFor(String streamId, String group);

    SeriesObservable observeHistoryEntry(String id);

    SeriesObservable observeHistoryEntries(String id);

    SeriesObservable observeAllEpisodes();

    SeriesObservable observeLiveChannels();

    SeriesObservable observeSeries();

    SeriesObservable observeAllHistory();

    // The names the view models call, each the method above whose SQL does that work.

    default boolean isSettingSet(String itemId, String group, String type) {
        // Unboxes the Boolean from isInGroup, so a null result from that call throws
        // NullPointerException here. isItemOfType below performs exactly the same lookup.
        return isInGroup(itemId, group, type);
    }

    default boolean isItemOfType(String itemId, String group, String type) {
        return isInGroup(itemId, group, type);
    }

    /**
     * Forwards to isItemHidden, not to isInGroup like the two methods above, so the answer comes
     * from a different query variant.
     */
    default boolean hasSetting(String itemId, String group, String type) {
        return isItemHidden(itemId, group, type);
    }

    /**
     * Returns whatever observeItemInGroup returns for the same three arguments.
     */
    default SeriesObservable deleteSetting(String itemId, String group, String type) {
        return observeItemInGroup(itemId, group, type);
    }

    default boolean isFavourite(String seriesId) {
        return isSeriesFavourite(seriesId);
    }

    default boolean isFavoriteSeries(String seriesId) {
        return isSeriesFavourite(seriesId);
    }

    default boolean isFavoriteMovie(String movieId) {
        return isMovieFavourite(movieId);
    }

    /**
     * seasonId is passed on as the contentType argument of observeEpisodeHistoryFor.
     */
    default SeriesObservable findBySeriesAndSeason(String seriesId, String seasonId) {
        return observeEpisodeHistoryFor(seriesId, seasonId);
    }

    /**
     * This method and findFavoriteItem both forward the same pair to findSetting, so they return
     * the same kind of Completable.
     */
    default Completable deleteWatchHistory(String contentId, String contentType) {
        return findSetting(contentId, contentType);
    }

    default Completable findFavoriteItem(String contentId, String contentType) {
        return findSetting(contentId, contentType);
    }

    default Completable findFavoriteChannel(Integer channelId) {
        return findLiveCategory(channelId);
    }

    /**
     * Forwards to observeAllEpisodes with no filter argument.
     */
    default SeriesObservable getFavoriteMovies() {
        return observeAllEpisodes();
    }

    /**
     * The search name is handed on as the streamId argument of observeItemSettings.
     */
    default SeriesObservable search(String name) {
        return observeItemSettings(name);
    }

    /**
     * limit reaches observeWatchHistoryByType as its category value. For example, loadHistory(20)
     * calls observeWatchHistoryByType(20).
     */
    default SeriesObservable loadHistory(int limit) {
        return observeWatchHistoryByType(limit);
    }

    /**
     * getSeriesList, getStoredSeries and getSeriesCategories take no argument and map onto
     * observeAllHistory, observeWatchHistory and observeSeries respectively.
     */
    default SeriesObservable getSeriesList() {
        return observeAllHistory();
    }

    default SeriesObservable getStoredSeries() {
        return observeWatchHistory();
    }

    default SeriesObservable getSeriesCategories() {
        return observeSeries();
    }

    /**
     * categoryId goes to observeHistoryEntries, and findSeries below sends its title to
     * observeHistoryEntry.
     */
    default SeriesObservable getSeriesByCategory(String categoryId) {
        return observeHistoryEntries(categoryId);
    }

    default SeriesObservable findSeries(String title) {
        return observeHistoryEntry(title);
    }

    /**
     * These two checks return the Single forms, so each yields one value instead of an ongoing
     * stream.
     */
    default Single checkSeriesCategories() {
        return observeSeriesHistory();
    }

    default Single checkSeriesCategory(String categoryId) {
        return observeSeriesByCategory(categoryId);
    }
}
