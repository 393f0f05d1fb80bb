/*
 * Supplies the concrete parts Room needs for AppDatabase: the open delegate, an invalidation
 * tracker over the eleven tables, clearing of those tables, and one DAO per accessor. Every DAO is
 * created together with the database object and receives this database. Each accessor returns that
 * single instance on every call, so callers share the DAOs and their adapters.
 */
package com.evdenix.app.data.local.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import app.data.dao.AppHelpers;
import app.data.dao.CategoryTable;
import app.data.dao.ChannelTable;
import app.data.dao.EpisodeTable;
import app.data.dao.LiveStreamTable;
import app.data.dao.MovieTable;
import app.data.dao.SeriesTable;
import app.data.dao.SettingsTable;
import app.data.dao.WatchHistoryDao;
import app.data.dao.WatchHistoryTable;
import dao.AppDatabaseOpenDelegate;
import dao.HistoryDao;
import dao.ItemDao;

/**
 * The Room implementation of {@link AppDatabase}: its tables, open delegate and DAO instances.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Every table Room watches for changes and that clearAllTables empties; a table missing from
     * this list would neither notify observers nor be cleared.
     */
    private static final String[] TABLES = {"live_table", "liveCat_table", "movie_table", "movie_Cat_table",
            "series_table", "seriesCat_table", "item_settings_table", "watch_history_table",
            "live_stream_history_table", "episode_watch_history_table", "epg_program_table"};

    /**
     * Field initializers pass this before the constructor finishes; MovieTable, SeriesTable and
     * the other table classes store the reference and build their adapters right away.
     */
    private final WatchHistoryDao watchHistoryDao = new WatchHistoryDao(this);
    private final SettingsTable settingsTable = new SettingsTable(this);
    private final SeriesTable seriesTable = new SeriesTable(this);
    private final MovieTable movieTable = new MovieTable(this);
    private final EpisodeTable episodeTable = new EpisodeTable(this);
    private final WatchHistoryTable watchHistoryTable = new WatchHistoryTable(this);
    private final ChannelTable channelTable = new ChannelTable(this);
    private final AppHelpers appHelpers = new AppHelpers(this);
    private final LiveStreamTable liveStreamTable = new LiveStreamTable(this);
    private final CategoryTable categoryTable = new CategoryTable(this);
    private final HistoryDao historyDao = new HistoryDao(this);
    /**
     * One ItemDao backs both allSettingsTable and itemDao.
     */
    private final ItemDao itemDao = new ItemDao(this);

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Room uses this delegate when it opens the file, to create or check the schema.
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers of queries on any of the listed tables are told when those tables change.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Deletes all rows of every table in TABLES.
        performClear(false, TABLES);
    }

    @Override
    public WatchHistoryDao watchHistoryDao() {
        return watchHistoryDao;
    }

    @Override
    public SettingsTable settingsTable() {
        return settingsTable;
    }

    @Override
    public SeriesTable seriesTable() {
        return seriesTable;
    }

    @Override
    public MovieTable movieTable() {
        return movieTable;
    }

    @Override
    public EpisodeTable episodeTable() {
        return episodeTable;
    }

    @Override
    public WatchHistoryTable watchHistoryTable() {
        return watchHistoryTable;
    }

    @Override
    public ChannelTable channelTable() {
        return channelTable;
    }

    @Override
    public AppHelpers appHelpers() {
        return appHelpers;
    }

    @Override
    public LiveStreamTable liveStreamTable() {
        return liveStreamTable;
    }

    @Override
    public CategoryTable categoryTable() {
        return categoryTable;
    }

    @Override
    public ItemDao allSettingsTable() {
        // Returns the same instance as itemDao().
        return itemDao;
    }

    @Override
    public HistoryDao historyDao() {
        return historyDao;
    }

    @Override
    public ItemDao itemDao() {
        return itemDao;
    }
}
