/*
 * Implements AppDao over an AppDatabase. Each method fetches one table accessor from the database
 * field, takes that accessor's database (cast to BaseDatabase or AppDatabase_Impl), and builds a
 * query object whose trailing number picks the variant. Observed reads are passed to e_2.i,
 * operations returning Completable to e_2.h, and synchronous calls to DbCalls.perform. Single
 * results are built by wrapping the e_2.i stream with a NeedsFetchMapper and then a FirstResult.
 * Two methods, clearHistory and isSettingsEmpty, block the calling thread on a BlockingObserver
 * until their result arrives.
 */
package dao;

import com.evdenix.app.data.local.db.AppDatabase;
import com.evdenix.app.data.local.db.AppDatabase_Impl;
import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.WatchHistory;
import com.bumptech.glide.e_2;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import roomdb.ArgQueryBlock;
import roomdb.BaseDatabase;
import app.data.query.QueryBlock;
import app.data.query.SeriesObservable;

import streams.FirstResult;
import streams.MappedStream;
import streams.StreamSource;

import java.util.ArrayList;
import java.util.List;

import dbutil.DbCalls;
import app.detail.CallbackDispatcher;
import app.detail.DispatchRunnable;
import mapping.MappedResult;
import observers.BlockingObserver;
import app.data.dao.AppHelpers;
import app.data.dao.ChannelTable;
import app.data.dao.DaoWriteTask;
import app.data.dao.EpisodeTable;
import app.data.dao.IntQuery;
import app.data.dao.ItemSettingsQuery;
import app.data.dao.ItemSettingsUpdater;
import app.data.dao.LiveStreamTable;
import app.data.dao.MovieTable;
import app.data.dao.RoomQuery;
import app.data.dao.SeriesTable;
import app.data.dao.SettingsTable;
import app.data.dao.WatchHistoryDao;
import app.data.dao.WatchHistoryQuery;
import app.data.dao.WatchHistoryTable;
import app.ui2.DeferredWork;
import tasks.CallableTask;

public final class AppDaoImpl implements AppDao {

    /**
     * The only state this class holds. Every table accessor and every runInTransaction call goes
     * through it.
     */
    public final AppDatabase database;

    public AppDaoImpl(AppDatabase database) {
        this.database = database;
    }

    // Observe queries

    @Override
    public SeriesObservable observeAllSettings() {
        // Only the number passed to QueryBlock distinguishes this query from the many other
        // QueryBlock queries in this class.
        QueryBlock query = new QueryBlock(27);
        BaseDatabase db = (BaseDatabase) database.watchHistoryDao().database;

        return e_2.i(db, query);
    }

    @Override
    public SeriesObservable observeSettings() {
        QueryBlock query = new QueryBlock(12);
        BaseDatabase db = (BaseDatabase) database.channelTable().database;

        return e_2.i(db, query);
    }

    @Override
    public SeriesObservable observeItemInGroup(String streamId, String group, String itemType) {
        // isInGroup and isItemHidden build ItemSettingsQuery from the same three strings with 0
        // and 2. The trailing number alone separates these three lookups.
        ItemSettingsQuery query = new ItemSettingsQuery(streamId, group, itemType, 1);
        BaseDatabase db = (BaseDatabase) database.settingsTable().database;

        return e_2.i(db, query);
    }

    // Execute queries

    @Override
    public Boolean isItemSaved(String streamId, String group) {
        WatchHistoryQuery query = new WatchHistoryQuery(streamId, group, 2);
        BaseDatabase db = (BaseDatabase) database.watchHistoryDao().database;

        // In every DbCalls.perform call in this class, calls that return a value pass true as the
        // first flag, and calls that return nothing pass false.
        return (Boolean) DbCalls.perform(db, true, false, query);
    }

    @Override
    public Boolean isInGroup(String streamId, String group, String itemType) {
        ItemSettingsQuery query = new ItemSettingsQuery(streamId, group, itemType, 0);
        BaseDatabase db = (BaseDatabase) database.settingsTable().database;

        return (Boolean) DbCalls.perform(db, true, true, query);
    }

    @Override
    public Boolean isItemHidden(String streamId, String group, String type) {
        ItemSettingsQuery query = new ItemSettingsQuery(streamId, group, type, 2);

        return (Boolean) DbCalls.perform((BaseDatabase) database.settingsTable().database, true, true, query);
    }

    @Override
    public void clearHistory() {
        AppDatabase db = database;
        // Each statement is run and awaited before the next one starts.
        Completable historyOperation = e_2.h((BaseDatabase) db.watchHistoryDao().database, new QueryBlock(29));
        // Each operation gets its own BlockingObserver, because one observer cannot be reused for
        // the next subscription. Unlike clearAllData, these three calls are not wrapped in
        // runInTransaction.
        BlockingObserver historyObserver = new BlockingObserver(1);
        historyOperation.subscribe(historyObserver);
        historyObserver.awaitResult();

        Completable helpersOperation = e_2.h((BaseDatabase) db.appHelpers().database, new QueryBlock(7));
        BlockingObserver helpersObserver = new BlockingObserver(1);
        helpersOperation.subscribe(helpersObserver);
        helpersObserver.awaitResult();

        Completable categoryOperation = e_2.h((BaseDatabase) db.categoryTable().database, new QueryBlock(16));
        BlockingObserver categoryObserver = new BlockingObserver(1);
        categoryOperation.subscribe(categoryObserver);
        categoryObserver.awaitResult();
    }

    @Override
    public void clearAllData() {
        // Passes this DAO into DeferredWork, so the work can call back into it while
        // runInTransaction holds the transaction open.
        DeferredWork block = new DeferredWork(24, this);
        database.runInTransaction(block);
    }

    @Override
    public boolean isChannelHidden(String id) {
        Boolean isHidden = (Boolean) DbCalls.perform(
                (AppDatabase_Impl) database.liveStreamTable().database,
                true, false, new RoomQuery(id, 3));
        // A null result counts as not hidden, so unboxing into the primitive return type cannot
        // throw.
        return isHidden != null && isHidden;
    }

    @Override
    public Boolean isMovieFavourite(String streamId) {
        // A movie favourite is an ItemSettings membership check with fixed group and type strings.
        // isSeriesFavourite differs only in the group string.
        return isInGroup(streamId, "item_group_movie_stream", "item_type_favourite");
    }

    @Override
    public Boolean isSeriesFavourite(String streamId) {
        return isInGroup(streamId, "item_group_series_stream", "item_type_favourite");
    }

    @Override
    public void updateItemSettings(ItemSettings settings) {
        SettingsTable settingsTable = database.settingsTable();

        // ItemSettingsUpdater takes 1 here and 0 in insertItemSettings. saveCustomOrder also uses
        // 0, so it follows the insert path.
        DbCalls.perform((BaseDatabase) settingsTable.database, false, true, new ItemSettingsUpdater(settingsTable, settings, 1));
    }

    @Override
    public void insertItemSettings(ItemSettings settings) {
        SettingsTable settingsTable = database.settingsTable();

        DbCalls.perform((BaseDatabase) settingsTable.database, false, true, new ItemSettingsUpdater(settingsTable, settings, 0));
    }

    @Override
    public Completable saveLiveStream(LiveStream stream) {
        // The method body itself performs no database call. The work is packaged in a
        // CallbackDispatcher holding this DAO and the stream, and returned inside a CallableTask
        // as the Completable.
        CallbackDispatcher task = new CallbackDispatcher(this, 16, stream);

        return new CallableTask(1, task);
    }

    @Override
    public Single observeSeriesByCategory(String category) {
        StreamSource source = e_2.i(
                (AppDatabase_Impl) database.watchHistoryTable().database,
                new RoomQuery(category, 11));

        // Each Single-returning method pairs its query with its own NeedsFetchMapper number. The
        // mapped stream is then wrapped by FirstResult, which is what the caller receives.
        NeedsFetchMapper mapper = new NeedsFetchMapper(26);

        MappedStream mapped = new MappedStream(source, mapper, 0);

        return new FirstResult(mapped);
    }

    @Override
    public Single observeSeriesHistory() {
        StreamSource source = e_2.i(
                (AppDatabase_Impl) database.seriesTable().database,
                new QueryBlock(23));

        NeedsFetchMapper mapper = new NeedsFetchMapper(23);

        MappedStream mapped = new MappedStream(source, mapper, 0);

        return new FirstResult(mapped);
    }

    @Override
    public void saveChannels(List list) {
        // An empty list returns before any table is touched, so no write call is made.
        // saveSettings, saveLiveStreams, saveMovies, saveEpisodes and deleteHistory use the same
        // guard.
        if (list.isEmpty()) return;

        LiveStreamTable table = database.liveStreamTable();
        DbCalls.perform((AppDatabase_Impl) table.database, false, true, new DaoWriteTask(table, 2, list));
    }

    @Override
    public void saveSettings(List settings) {
        if (settings.isEmpty()) return;
        ChannelTable table = database.channelTable();
        DbCalls.perform((BaseDatabase) table.database, false, true, new DaoWriteTask(table, 3, settings));
    }

    @Override
    public void saveChannelList(ArrayList list) {
        // saveChannelList has no empty-list guard. The list is handed to a DispatchRunnable that
        // runs inside one transaction on the database.
        DispatchRunnable block =
                new DispatchRunnable(this, 28, list);

        database.runInTransaction(block);
    }

    @Override
    public Single observeLiveStreamIds() {
        StreamSource source = e_2.i(
                (AppDatabase_Impl) database.liveStreamTable().database,
                new QueryBlock(11));

        NeedsFetchMapper mapper = new NeedsFetchMapper(28);

        MappedStream mapped = new MappedStream(source, mapper, 0);

        return new FirstResult(mapped);
    }

    @Override
    public void saveLiveStreams(List list) {
        if (list.isEmpty()) return;

        MovieTable table = database.movieTable();
        DbCalls.perform((AppDatabase_Impl) table.database, false, true, new DaoWriteTask(table, 5, list));
    }

    @Override
    public void saveMovies(List list) {
        if (list.isEmpty()) return;

        SeriesTable table = database.seriesTable();
        DbCalls.perform((AppDatabase_Impl) table.database, false, true, new DaoWriteTask(table, 7, list));
    }

    @Override
    public void saveEpisodes(List list) {
        if (list.isEmpty()) return;

        EpisodeTable table = database.episodeTable();
        DbCalls.perform((AppDatabase_Impl) table.database, false, true, new DaoWriteTask(table, 6, list));
    }

    @Override
    public Single observeChannelSettings() {
        StreamSource source = e_2.i(
                (BaseDatabase) database.channelTable().database,
                new QueryBlock(14));

        // This method returns MappedResult directly instead of wrapping a MappedStream in
        // FirstResult, as the other Single methods do.
        NeedsFetchMapper mapper = new NeedsFetchMapper(24);

        return new MappedResult(source, mapper);
    }

    @Override
    public List getAllSettings() {
        QueryBlock wrapper = new QueryBlock(5);

        // The result is cast to a raw List, so the element type is whatever the query block
        // produces.
        return (List) DbCalls.perform((AppDatabase_Impl) database.allSettingsTable().database, true, false, wrapper);
    }

    @Override
    public SeriesObservable observeItemSettings(String streamId) {
        RoomQuery query = new RoomQuery(streamId, 5);
        BaseDatabase db = (BaseDatabase) database.channelTable().database;

        return e_2.i(db, query);
    }

    @Override
    public SeriesObservable observeCustomOrder() {
        QueryBlock query = new QueryBlock(8);
        BaseDatabase db = (BaseDatabase) database.settingsTable().database;

        return e_2.i(db, query);
    }

    @Override
    public Completable findSetting(String streamId, String type) {
        WatchHistoryQuery query =
                new WatchHistoryQuery(streamId, type, 4);
        BaseDatabase db = (BaseDatabase) database.watchHistoryDao().database;

        return e_2.h(db, query);
    }

    @Override
    public SeriesObservable observeEpisodeProgress(String episodeStreamId) {
        BaseDatabase db = (BaseDatabase) database.appHelpers().database;
        RoomQuery query = new RoomQuery(episodeStreamId, 1);

        return e_2.i(db, query);
    }

    @Override
    public void saveCustomOrder(String saveToId, String type, String itemType) {
        // A custom order is stored as an ItemSettings row whose third value is the fixed type
        // "item_type_custom_order". It is written through the same insert variant (0) as
        // insertItemSettings.
        ItemSettings settings = new ItemSettings(saveToId, type, "item_type_custom_order", itemType);
        SettingsTable table = database.settingsTable();

        DbCalls.perform((BaseDatabase) table.database, false, true, new ItemSettingsUpdater(table, settings, 0));
    }

    @Override
    public Boolean isEpisodeWatched(String episodeStreamId) {
        BaseDatabase db = (BaseDatabase) database.appHelpers().database;
        RoomQuery query = new RoomQuery(episodeStreamId, 2);

        return (Boolean) DbCalls.perform(db, true, true, query);
    }

    @Override
    public void saveEpisodeHistory(EpisodeWatchHistory history) {
        AppHelpers table = database.appHelpers();
        DbCalls.perform((BaseDatabase) table.database, false, true,
                new DaoWriteTask(table, 1, history));
    }

    @Override
    public Long getWatchPosition(String contentId, String contentType) {
        // contentType must not be null, since equals is called on it. Only the exact string
        // "item_group_series_episode" takes the episode branch.
        boolean isEpisode = contentType.equals("item_group_series_episode");
        long duration = 0L;

        AppDatabase db = database;

        // Episodes keep their position in their own table.
        if (isEpisode) {
            // Example: getWatchPosition("42", "item_group_series_episode") runs RoomQuery("42", 0)
            // on the appHelpers database. A null result leaves duration at 0.
            Long position = (Long) DbCalls.perform(
                    (BaseDatabase) db.appHelpers().database, true, false, new RoomQuery(contentId, 0));

            duration = position != null ? position : duration;

        } else {
            // Any other contentType, such as "item_group_movie_stream", is looked up in watch
            // history by id and type together with variant 1.
            WatchHistoryQuery query =
                    new WatchHistoryQuery(contentId, contentType, 1);
            BaseDatabase watchDatabase = (BaseDatabase) db.watchHistoryDao().database;

            Long position = (Long) DbCalls.perform(watchDatabase, true, false, query);
            duration = position != null ? position : duration;
        }

        // Both branches fall back to 0 when no position is stored, so the caller never receives
        // null.
        return duration;
    }

    @Override
    public void saveWatchHistory(WatchHistory history) {
        WatchHistoryDao dao = database.watchHistoryDao();
        // DaoWriteTask takes a single object here and in saveEpisodeHistory, but a List in the
        // bulk save methods.
        DbCalls.perform((BaseDatabase) dao.database, false, true, new DaoWriteTask(dao, 9, history));
    }

    @Override
    public void deleteHistory(List ids) {
        if (ids.isEmpty()) return;

        WatchHistoryTable table = database.watchHistoryTable();
        DbCalls.perform((AppDatabase_Impl) table.database, false, true, new DaoWriteTask(table, 8, ids));
    }

    @Override
    public SeriesObservable observeLiveCategory(int type) {
        BaseDatabase db = (BaseDatabase) database.categoryTable().database;
        // observeWatchHistoryByType also uses IntQuery, with 1 instead of 0, so the same int
        // parameter feeds a different statement there.
        IntQuery query = new IntQuery(type, 0);

        return e_2.i(db, query);
    }

    @Override
    public Completable findLiveCategory(Integer categoryId) {
        BaseDatabase db = (BaseDatabase) database.categoryTable().database;
        // The Integer categoryId is handed to ArgQueryBlock as given. Unlike the int-based
        // methods, a boxed null can reach it.
        ArgQueryBlock query =
                new ArgQueryBlock(5, categoryId);

        return e_2.h(db, query);
    }

    @Override
    public SeriesObservable observeLiveStreams() {
        AppDatabase db = database;
        QueryBlock query =
                new QueryBlock(17);

        return e_2.i((AppDatabase_Impl) db.movieTable().database, query);
    }

    @Override
    public SeriesObservable observeMovieStream(String streamId) {
        BaseDatabase db = (BaseDatabase) database.channelTable().database;
        RoomQuery query = new RoomQuery(streamId, 4);

        return e_2.i(db, query);
    }

    @Override
    public Single observeMovies() {
        StreamSource source = e_2.i(
                (AppDatabase_Impl) database.movieTable().database,
                new QueryBlock(19));

        NeedsFetchMapper mapper = new NeedsFetchMapper(25);

        MappedStream mapped = new MappedStream(source, mapper, 0);

        return new FirstResult(mapped);
    }

    @Override
    public SeriesObservable observeSeasonEpisodes(String seasonNumber) {
        return e_2.i((AppDatabase_Impl) database.episodeTable().database, new RoomQuery(seasonNumber, 6));
    }

    @Override
    public SeriesObservable observeEpisodes(String seriesId) {
        return e_2.i((AppDatabase_Impl) database.episodeTable().database, new RoomQuery(seriesId, 7));
    }

    @Override
    public Boolean isSettingsEmpty() {
        BaseDatabase db = (BaseDatabase) database.categoryTable().database;
        QueryBlock query =
                new QueryBlock(15);

        // The emitted value is cast to Integer and compared with 0. A count of 0 returns true and
        // a count of 3 returns false. A value of any other type would throw ClassCastException.
        SeriesObservable source = e_2.i(db, query);
        // Blocks until the first count has been delivered.
        BlockingObserver observer = new BlockingObserver(1);
        // The first emission decides the result. The caller's thread waits here until that count
        // arrives.
        source.subscribe(observer);

        return ((Integer) observer.awaitResult()).intValue() == 0;
    }

    @Override
    public Single observeEpisodeHistory(String contentId) {
        AppDatabase_Impl db = (AppDatabase_Impl) database.episodeTable().database;
        RoomQuery query = new RoomQuery(contentId, 8);

        StreamSource source = e_2.i(db, query);

        NeedsFetchMapper mapper =
                new NeedsFetchMapper(27);

        MappedStream mapped = new MappedStream(source, mapper, 0);

        return new FirstResult(mapped);
    }

    @Override
    public SeriesObservable observeEpisodeHistoryFor(String seriesId, String contentType) {
        // Runs on the appHelpers database, the same one that holds episode positions, rather than
        // on watchHistoryDao like the other WatchHistoryQuery uses.
        WatchHistoryQuery query =
                new WatchHistoryQuery(seriesId, contentType, 0);
        BaseDatabase db = (BaseDatabase) database.appHelpers().database;

        return e_2.i(db, query);
    }

    @Override
    public SeriesObservable observeWatchHistory() {
        return e_2.i((BaseDatabase) database.watchHistoryDao().database, new QueryBlock(28));
    }

    @Override
    public SeriesObservable observeWatchHistoryByType(int category) {
        // The int category is passed on unchanged as the first argument of IntQuery.
        return e_2.i((BaseDatabase) database.watchHistoryDao().database, new IntQuery(category, 1));
    }

    @Override
    public SeriesObservable observeWatchHistoryFor(String streamId, String group) {
        return e_2.i((BaseDatabase) database.watchHistoryDao().database, new WatchHistoryQuery(streamId, group, 3));
    }

    @Override
    public SeriesObservable observeHistoryEntry(String id) {
        return e_2.i((AppDatabase_Impl) database.watchHistoryTable().database, new RoomQuery(id, 9));
    }

    @Override
    public SeriesObservable observeHistoryEntries(String id) {
        return e_2.i((AppDatabase_Impl) database.watchHistoryTable().database, new RoomQuery(id, 10));
    }

    @Override
    public SeriesObservable observeAllEpisodes() {
        return e_2.i((AppDatabase_Impl) database.episodeTable().database, new QueryBlock(21));
    }

    @Override
    public SeriesObservable observeLiveChannels() {
        return e_2.i((AppDatabase_Impl) database.liveStreamTable().database, new QueryBlock(9));
    }

    @Override
    public SeriesObservable observeSeries() {
        return e_2.i((AppDatabase_Impl) database.seriesTable().database, new QueryBlock(22));
    }

    @Override
    public SeriesObservable observeAllHistory() {
        return e_2.i((AppDatabase_Impl) database.watchHistoryTable().database, new QueryBlock(25));
    }
}
