package dao;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.evdenix.app.data.local.db.AppDatabase_Impl;

import kotlin.jvm.internal.Intrinsics;

import query.QueryConfig;
import query.QueryDatabase;
import query.QueryOwner;
import query.InvalidationLock;
import app.data.query.SeriesObservable;

import schema.ColumnInfo;
import schema.IndexInfo;
import schema.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.text.StringsKt;

import collection.StringIterator;
import collection.StringList;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Each hook acts only on the connection it is given; the only state kept between calls is the
 * database reference that onOpen uses.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Read only by onOpen, to reach the owner and its query config; no other method touches it.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Passes schema version 1 and two identity strings to the superclass. The first string is
        // the same value createAllTables writes into room_master_table, so a schema change must
        // update both places together.
        super(1, "8dc7b956d51279347d43a3f10eb39067", "8ce6eea6fc31dbb9e679a3eea779d9d9");
        this.database = database;
    }

    /**
     * Builds the whole schema on a connection. Every statement uses IF NOT EXISTS, so rerunning it
     * over an existing database leaves matching tables and indexes as they are instead of failing.
     * A table that already exists with a different shape is also left alone here and is caught
     * only by onValidateSchema.
     */
    @Override
    public void createAllTables(SQLiteConnection connection) {
        // channelId is an INTEGER PRIMARY KEY without NOT NULL, which in SQLite makes it the rowid
        // alias, so inserting a NULL id is given the next rowid instead of failing.
        // onValidateSchema expects notNull false for this column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_table` (`channelId` INTEGER, `streamDisplayName` TEXT, `categoryId` INTEGER, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` INTEGER NOT NULL, `hasEPG` INTEGER NOT NULL, `streamUrl` TEXT, `epgChannelId` TEXT DEFAULT '', `isFavorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`channelId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` TEXT NOT NULL, `categoryName` TEXT, `viewOrder` TEXT, `isLocked` INTEGER, `parent` INTEGER, `categoryIcon` TEXT, `streamCount` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The DEFAULT '' and DEFAULT 0 clauses are mirrored as the default texts "''" and "0" in
        // the ColumnInfo expectations of onValidateSchema, so a changed default must be edited in
        // both places.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `movie_table` (`id` TEXT NOT NULL, `title` TEXT, `categoryId` TEXT, `icon` TEXT, `viewOrder` TEXT, `rating` TEXT, `streamUrl` TEXT, `containerExtension` TEXT DEFAULT '', `added` INTEGER NOT NULL DEFAULT 0, `favorite` INTEGER NOT NULL DEFAULT 0, `watched` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `movie_Cat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `isLocked` INTEGER, `catOrder` TEXT, `parentId` TEXT, `categoryIcon` TEXT, `streamCount` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`catId`))");
        // Here viewOrder is INTEGER NOT NULL, unlike the nullable TEXT viewOrder of liveCat_table
        // and movie_table. Each table's expected column types in onValidateSchema follow its own
        // DDL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `series_table` (`id` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `categoryId` TEXT, `genre` TEXT, `plot` TEXT, `cast` TEXT, `rating` TEXT, `director` TEXT, `releaseDate` TEXT, `viewOrder` INTEGER NOT NULL, `lastModified` TEXT DEFAULT '', `favorite` INTEGER NOT NULL DEFAULT 0, `watched` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `seriesCat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `isLocked` INTEGER, `catOrder` TEXT, `parentId` TEXT, `categoryIcon` TEXT, `streamCount` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`catId`))");
        // AUTOINCREMENT on id means SQLite never hands out an id again after its row is removed;
        // it tracks the highest id used in sqlite_sequence.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `itemGroup` TEXT, `itemType` TEXT, `itemValue` TEXT, `timestamp` INTEGER)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemId` ON `item_settings_table` (`itemId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemGroup` ON `item_settings_table` (`itemGroup`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemType` ON `item_settings_table` (`itemType`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemValue` ON `item_settings_table` (`itemValue`)");
        // Allows at most one row per (itemId, itemGroup, itemType) triple. All three columns are
        // nullable, and SQLite treats NULLs as distinct in unique indexes, so two rows ("a", NULL,
        // "t") are both accepted.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_item_settings_table_itemId_itemGroup_itemType` ON `item_settings_table` (`itemId`, `itemGroup`, `itemType`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_settings_table_itemGroup_itemType_itemValue` ON `item_settings_table` (`itemGroup`, `itemType`, `itemValue`)");
        // contentId and contentType are both NOT NULL, so the unique index on the pair below
        // always applies, and a plain insert of a second row with the same pair fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `watch_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` TEXT NOT NULL, `title` TEXT, `categoryId` TEXT, `backdrop` TEXT, `icon` TEXT, `rating` TEXT, `genre` TEXT, `contentType` TEXT NOT NULL, `watchPercent` INTEGER NOT NULL DEFAULT 0, `contentPosition` INTEGER NOT NULL DEFAULT 0, `lastWatchedTimestamp` INTEGER NOT NULL, `lastEpisodeId` TEXT, `seasonId` TEXT, `episodeNum` TEXT)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_watch_history_table_contentId_contentType` ON `watch_history_table` (`contentId`, `contentType`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_watch_history_table_lastWatchedTimestamp` ON `watch_history_table` (`lastWatchedTimestamp`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_watch_history_table_contentType` ON `watch_history_table` (`contentType`)");
        // Has the same channel columns as live_table minus epgChannelId and isFavorite, plus
        // lastOpenedTimestamp. Here channelId is declared NOT NULL, and onValidateSchema expects
        // it that way.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_stream_history_table` (`channelId` INTEGER NOT NULL, `streamDisplayName` TEXT, `categoryId` INTEGER, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` INTEGER NOT NULL, `hasEPG` INTEGER NOT NULL, `streamUrl` TEXT, `lastOpenedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_live_stream_history_table_lastOpenedTimestamp` ON `live_stream_history_table` (`lastOpenedTimestamp`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `episode_watch_history_table` (`episodeId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `seasonId` TEXT, `watchPercent` INTEGER NOT NULL DEFAULT 0, `contentPosition` INTEGER NOT NULL DEFAULT 0, `lastWatchedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))");
        // episodeId is already the primary key, so this unique index adds no new constraint, but
        // onValidateSchema expects it by name and fails if it is missing.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_episode_watch_history_table_episodeId` ON `episode_watch_history_table` (`episodeId`)");
        // Leads with seriesId, so SQLite can also use it for seriesId-only lookups. The separate
        // seriesId index on the next line is still listed in onValidateSchema and must stay while
        // it is listed there.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_episode_watch_history_table_seriesId_seasonId` ON `episode_watch_history_table` (`seriesId`, `seasonId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_episode_watch_history_table_seriesId` ON `episode_watch_history_table` (`seriesId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_episode_watch_history_table_lastWatchedTimestamp` ON `episode_watch_history_table` (`lastWatchedTimestamp`)");
        // Programs point at a channel only through the nullable TEXT channelId indexed below. No
        // foreign key ties it to live_table, whose channelId is INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `epg_program_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelId` TEXT, `title` TEXT, `description` TEXT, `startTimestamp` INTEGER NOT NULL, `stopTimestamp` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_epg_program_table_channelId` ON `epg_program_table` (`channelId`)");
        // Bookkeeping table outside the entity set: it is created here but is not among the tables
        // dropAllTables removes.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row and overwrites the stored
        // identity whenever the schema is created again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dc7b956d51279347d43a3f10eb39067')");
    }

    /**
     * Drops the eleven entity tables in the same order createAllTables makes them, and SQLite
     * removes their indexes with them. room_master_table is left in place.
     */
    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `liveCat_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `movie_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `movie_Cat_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `series_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `seriesCat_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_settings_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `watch_history_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_stream_history_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `episode_watch_history_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `epg_program_table`");
    }

    /**
     * Does nothing; every table and index comes from createAllTables.
     */
    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Used only through its QueryDatabase type, to reach the owner and from it the config.
        QueryDatabase queryDatabase = database;
        // Throws on a null connection before any statement is prepared on it.
        Intrinsics.checkNotNullParameter(connection, "connection");
        QueryOwner queryOwner = queryDatabase.getOwner();
        QueryConfig queryConfig = queryOwner.config;
        SQLiteStatement queryOnlyStatement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            queryOnlyStatement.step();
            queryOnly = queryOnlyStatement.getBoolean(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(queryOnlyStatement, th);
            }
        }
        // Success path: the statement is closed before any further SQL runs on this connection.
        AutoCloseableKt.closeFinally(queryOnlyStatement, null);
        // A query_only connection refuses changes, so the DROP and CREATE below would fail there;
        // the whole block is skipped instead.
        if (!queryOnly) {
            // temp_store = MEMORY keeps temporary tables and indices in memory, and
            // recursive_triggers = 1 lets writes made by a trigger fire triggers again.
            SQLite.execSQL(connection, "PRAGMA temp_store = MEMORY");
            SQLite.execSQL(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first means each writable open starts with an empty log, whatever an
            // earlier session left in it.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // useTempTables chooses between a TEMP table, which is private to this connection, and
            // an ordinary table in the main database.
            if (queryConfig.useTempTables) {
                SQLite.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Replacing "TEMP" with nothing (the false argument keeps the match
                // case-sensitive) yields "CREATE  TABLE IF NOT EXISTS room_table_modification_log
                // ...". SQLite ignores the double space, and the log becomes an ordinary table.
                String replace = StringsKt.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", "", false);
                SQLite.execSQL(connection, replace);
            }
            // pending is raised while the invalidation lock is held. The unlock sits in finally,
            // so the lock is released even if the assignment throws.
            InvalidationLock invalidationLock = queryConfig.invalidationLock;
            ReentrantLock reentrantLock = invalidationLock.lock;
            reentrantLock.lock();
            try {
                invalidationLock.pending = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        synchronized (queryOwner.lockObject) {
            // Only acquires and releases the owner's lock.
        }
    }

    /**
     * Does nothing after a migration; trigger cleanup happens beforehand in onPreMigrate.
     */
    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Before a migration, lists every trigger in sqlite_master and drops those whose names start
     * with room_fts_content_sync_, leaving all other triggers. The names are collected and the
     * cursor closed first, so no DROP runs while the SELECT is still stepping.
     */
    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        StringList triggerNames = new StringList(10);
        SQLiteStatement cursor = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.step()) {
                // Column 0 is the name column, so the list gets one entry per trigger row.
                triggerNames.add(cursor.getText(0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(cursor, th);
            }
        }
        AutoCloseableKt.closeFinally(cursor, null);
        StringList copyBuffer = SeriesObservable.copyOf(triggerNames);
        ListIterator iterator = copyBuffer.listIterator(0);
        while (true) {
            StringIterator iterator2 = (StringIterator) iterator;
            // The method returns once the iterator is exhausted, so an empty trigger list drops
            // nothing.
            if (!iterator2.hasNext()) {
                return;
            }
            String string = (String) iterator2.next();
            // Case-sensitive prefix match: room_fts_content_sync_docs_BEFORE_UPDATE is dropped,
            // while Room_fts_content_sync_docs and room_fts_content_docs are kept.
            if (StringsKt.startsWith(string, "room_fts_content_sync_", false)) {
                // IF EXISTS makes the drop a no-op if the trigger no longer exists by the time
                // this runs.
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(string));
            }
        }
    }

    /**
     * Checks the eleven entity tables in creation order and returns a failed result for the first
     * one that does not equal its expectation, so later tables go unchecked. A valid result comes
     * back only when all eleven match. room_master_table and the modification log are not checked.
     */
    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // A capacity of 10 for 10 columns: HashMap rounds it up to 16 buckets with a resize
        // threshold of 12, so filling it never rehashes. The other maps are sized by their own
        // column counts.
        HashMap<String, ColumnInfo> liveTableColumns = new HashMap<>(10);
        // The argument pattern follows the DDL. The leading 1 marks the PRIMARY KEY column and 0
        // marks the rest, the fourth argument is the DEFAULT text or null, and the fifth is true
        // exactly where the column is NOT NULL. channelId is false here because live_table does
        // not declare it NOT NULL.
        liveTableColumns.put("channelId", new ColumnInfo(1, "channelId", "INTEGER", null, false, 1));
        liveTableColumns.put("streamDisplayName", new ColumnInfo(0, "streamDisplayName", "TEXT", null, false, 1));
        liveTableColumns.put("categoryId", new ColumnInfo(0, "categoryId", "INTEGER", null, false, 1));
        liveTableColumns.put("streamIcon", new ColumnInfo(0, "streamIcon", "TEXT", null, false, 1));
        liveTableColumns.put("viewOrder", new ColumnInfo(0, "viewOrder", "INTEGER", null, false, 1));
        liveTableColumns.put("tvArchive", new ColumnInfo(0, "tvArchive", "INTEGER", null, true, 1));
        liveTableColumns.put("hasEPG", new ColumnInfo(0, "hasEPG", "INTEGER", null, true, 1));
        liveTableColumns.put("streamUrl", new ColumnInfo(0, "streamUrl", "TEXT", null, false, 1));
        // The default is given as its SQL literal text, quotes included, matching DEFAULT '' in
        // the CREATE statement.
        liveTableColumns.put("epgChannelId", new ColumnInfo(0, "epgChannelId", "TEXT", "''", false, 1));
        liveTableColumns.put("isFavorite", new ColumnInfo(0, "isFavorite", "INTEGER", "0", true, 1));
        // No CREATE statement declares REFERENCES, so every expected foreign-key set is empty.
        HashSet liveTableForeignKeys = new HashSet<>(0);
        // createAllTables makes no index on live_table, so the expected index set is empty as
        // well.
        HashSet<IndexInfo> liveTableIndices = new HashSet<>(0);
        TableInfo expectedLiveTable = new TableInfo("live_table", liveTableColumns, liveTableForeignKeys, liveTableIndices);
        // Builds the found TableInfo from the connection for the same table name, so it can be
        // compared with the expectation built above.
        TableInfo infoLiveTable = TableInfo.read(connection, "live_table");
        if (!expectedLiveTable.equals(infoLiveTable)) {
            // The message names the table and its entity class and prints both descriptions, so
            // comparing Expected with Found shows which column or index differs.
            return new ValidationResult(false, "live_table(com.evdenix.app.data.model.LiveStream).\n Expected:\n" + expectedLiveTable + "\n Found:\n" + infoLiveTable);
        }

        HashMap<String, ColumnInfo> liveCatColumns = new HashMap<>(8);
        liveCatColumns.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
        liveCatColumns.put("categoryName", new ColumnInfo(0, "categoryName", "TEXT", null, false, 1));
        liveCatColumns.put("viewOrder", new ColumnInfo(0, "viewOrder", "TEXT", null, false, 1));
        liveCatColumns.put("isLocked", new ColumnInfo(0, "isLocked", "INTEGER", null, false, 1));
        // parent is an INTEGER here, whereas the movie and series category tables use a TEXT
        // parentId.
        liveCatColumns.put("parent", new ColumnInfo(0, "parent", "INTEGER", null, false, 1));
        liveCatColumns.put("categoryIcon", new ColumnInfo(0, "categoryIcon", "TEXT", null, false, 1));
        liveCatColumns.put("streamCount", new ColumnInfo(0, "streamCount", "INTEGER", null, true, 1));
        liveCatColumns.put("isAdult", new ColumnInfo(0, "isAdult", "INTEGER", null, true, 1));
        HashSet liveCatForeignKeys = new HashSet<>(0);
        HashSet<IndexInfo> liveCatIndices = new HashSet<>(0);
        TableInfo expectedLiveCat = new TableInfo("liveCat_table", liveCatColumns, liveCatForeignKeys, liveCatIndices);
        TableInfo infoLiveCat = TableInfo.read(connection, "liveCat_table");
        if (!expectedLiveCat.equals(infoLiveCat)) {
            return new ValidationResult(false, "liveCat_table(com.evdenix.app.data.model.LiveCategory).\n Expected:\n" + expectedLiveCat + "\n Found:\n" + infoLiveCat);
        }

        HashMap<String, ColumnInfo> movieTableColumns = new HashMap<>(11);
        movieTableColumns.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
        movieTableColumns.put("title", new ColumnInfo(0, "title", "TEXT", null, false, 1));
        movieTableColumns.put("categoryId", new ColumnInfo(0, "categoryId", "TEXT", null, false, 1));
        movieTableColumns.put("icon", new ColumnInfo(0, "icon", "TEXT", null, false, 1));
        movieTableColumns.put("viewOrder", new ColumnInfo(0, "viewOrder", "TEXT", null, false, 1));
        movieTableColumns.put("rating", new ColumnInfo(0, "rating", "TEXT", null, false, 1));
        movieTableColumns.put("streamUrl", new ColumnInfo(0, "streamUrl", "TEXT", null, false, 1));
        movieTableColumns.put("containerExtension", new ColumnInfo(0, "containerExtension", "TEXT", "''", false, 1));
        // added, favorite and watched are NOT NULL with default 0, so an insert that omits them
        // still satisfies NOT NULL.
        movieTableColumns.put("added", new ColumnInfo(0, "added", "INTEGER", "0", true, 1));
        movieTableColumns.put("favorite", new ColumnInfo(0, "favorite", "INTEGER", "0", true, 1));
        movieTableColumns.put("watched", new ColumnInfo(0, "watched", "INTEGER", "0", true, 1));
        HashSet movieTableForeignKeys = new HashSet<>(0);
        HashSet<IndexInfo> movieTableIndices = new HashSet<>(0);
        TableInfo expectedMovieTable = new TableInfo("movie_table", movieTableColumns, movieTableForeignKeys, movieTableIndices);
        TableInfo infoMovieTable = TableInfo.read(connection, "movie_table");
        if (!expectedMovieTable.equals(infoMovieTable)) {
            return new ValidationResult(false, "movie_table(com.evdenix.app.data.model.Movie).\n Expected:\n" + expectedMovieTable + "\n Found:\n" + infoMovieTable);
        }

        HashMap<String, ColumnInfo> movieCatColumns = new HashMap<>(8);
        movieCatColumns.put("catId", new ColumnInfo(1, "catId", "TEXT", null, true, 1));
        movieCatColumns.put("catName", new ColumnInfo(0, "catName", "TEXT", null, false, 1));
        movieCatColumns.put("isLocked", new ColumnInfo(0, "isLocked", "INTEGER", null, false, 1));
        movieCatColumns.put("catOrder", new ColumnInfo(0, "catOrder", "TEXT", null, false, 1));
        movieCatColumns.put("parentId", new ColumnInfo(0, "parentId", "TEXT", null, false, 1));
        movieCatColumns.put("categoryIcon", new ColumnInfo(0, "categoryIcon", "TEXT", null, false, 1));
        movieCatColumns.put("streamCount", new ColumnInfo(0, "streamCount", "INTEGER", null, true, 1));
        movieCatColumns.put("isAdult", new ColumnInfo(0, "isAdult", "INTEGER", null, true, 1));
        HashSet movieCatForeignKeys = new HashSet<>(0);
        HashSet<IndexInfo> movieCatIndices = new HashSet<>(0);
        TableInfo expectedMovieCat = new TableInfo("movie_Cat_table", movieCatColumns, movieCatForeignKeys, movieCatIndices);
        TableInfo infoMovieCat = TableInfo.read(connection, "movie_Cat_table");
        if (!expectedMovieCat.equals(infoMovieCat)) {
            return new ValidationResult(false, "movie_Cat_table(com.evdenix.app.data.model.MovieCategory).\n Expected:\n" + expectedMovieCat + "\n Found:\n" + infoMovieCat);
        }

        HashMap<String, ColumnInfo> seriesTableColumns = new HashMap<>(14);
        seriesTableColumns.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
        seriesTableColumns.put("title", new ColumnInfo(0, "title", "TEXT", null, false, 1));
        seriesTableColumns.put("icon", new ColumnInfo(0, "icon", "TEXT", null, false, 1));
        seriesTableColumns.put("categoryId", new ColumnInfo(0, "categoryId", "TEXT", null, false, 1));
        seriesTableColumns.put("genre", new ColumnInfo(0, "genre", "TEXT", null, false, 1));
        seriesTableColumns.put("plot", new ColumnInfo(0, "plot", "TEXT", null, false, 1));
        seriesTableColumns.put("cast", new ColumnInfo(0, "cast", "TEXT", null, false, 1));
        seriesTableColumns.put("rating", new ColumnInfo(0, "rating", "TEXT", null, false, 1));
        seriesTableColumns.put("director", new ColumnInfo(0, "director", "TEXT", null, false, 1));
        seriesTableColumns.put("releaseDate", new ColumnInfo(0, "releaseDate", "TEXT", null, false, 1));
        // viewOrder is the only non-key NOT NULL column in series_table without a default, so
        // every insert must supply it.
        seriesTableColumns.put("viewOrder", new ColumnInfo(0, "viewOrder", "INTEGER", null, true, 1));
        seriesTableColumns.put("lastModified", new ColumnInfo(0, "lastModified", "TEXT", "''", false, 1));
        seriesTableColumns.put("favorite", new ColumnInfo(0, "favorite", "INTEGER", "0", true, 1));
        seriesTableColumns.put("watched", new ColumnInfo(0, "watched", "INTEGER", "0", true, 1));
        HashSet seriesTableForeignKeys = new HashSet<>(0);
        HashSet<IndexInfo> seriesTableIndices = new HashSet<>(0);
        TableInfo expectedSeriesTable = new TableInfo("series_table", seriesTableColumns, seriesTableForeignKeys, seriesTableIndices);
        TableInfo infoSeriesTable = TableInfo.read(connection, "series_table");
        if (!expectedSeriesTable.equals(infoSeriesTable)) {
            return new ValidationResult(false, "series_table(com.evdenix.app.data.model.Series).\n Expected:\n" + expectedSeriesTable + "\n Found:\n" + infoSeriesTable);
        }

        HashMap<String, ColumnInfo> seriesCatColumns = new HashMap<>(8);
        seriesCatColumns.put("catId", new ColumnInfo(1, "catId", "TEXT", null, true, 1));
        seriesCatColumns.put("catName", new ColumnInfo(0, "catName", "TEXT", null, false, 1));
        seriesCatColumns.put("isLocked", new ColumnInfo(0, "isLocked", "INTEGER", null, false, 1));
        seriesCatColumns.put("catOrder", new ColumnInfo(0, "catOrder", "TEXT", null, false, 1));
        seriesCatColumns.put("parentId", new ColumnInfo(0, "parentId", "TEXT", null, false, 1));
        seriesCatColumns.put("categoryIcon", new ColumnInfo(0, "categoryIcon", "TEXT", null, false, 1));
        seriesCatColumns.put("streamCount", new ColumnInfo(0, "streamCount", "INTEGER", null, true, 1));
        seriesCatColumns.put("isAdult", new ColumnInfo(0, "isAdult", "INTEGER", null, true, 1));
        HashSet seriesCatForeignKeys = new HashSet<>(0);
        HashSet<IndexInfo> seriesCatIndices = new HashSet<>(0);
        TableInfo expectedSeriesCat = new TableInfo("seriesCat_table", seriesCatColumns, seriesCatForeignKeys, seriesCatIndices);
        TableInfo infoSeriesCat = TableInfo.read(connection, "seriesCat_table");
        if (!expectedSeriesCat.equals(infoSeriesCat)) {
            return new ValidationResult(false, "seriesCat_table(com.evdenix.app.data.model.SeriesCategory).\n Expected:\n" + expectedSeriesCat + "\n Found:\n" + infoSeriesCat);
        }

        HashMap<String, ColumnInfo> itemSettingsColumns = new HashMap<>(6);
        // id is declared INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, so it is expected with
        // notNull true, unlike live_table's channelId.
        itemSettingsColumns.put("id", new ColumnInfo(1, "id", "INTEGER", null, true, 1));
        itemSettingsColumns.put("itemId", new ColumnInfo(0, "itemId", "TEXT", null, false, 1));
        itemSettingsColumns.put("itemGroup", new ColumnInfo(0, "itemGroup", "TEXT", null, false, 1));
        itemSettingsColumns.put("itemType", new ColumnInfo(0, "itemType", "TEXT", null, false, 1));
        itemSettingsColumns.put("itemValue", new ColumnInfo(0, "itemValue", "TEXT", null, false, 1));
        itemSettingsColumns.put("timestamp", new ColumnInfo(0, "timestamp", "INTEGER", null, false, 1));
        HashSet itemSettingsForeignKeys = new HashSet<>(0);
        // Six expected indices, one for each CREATE INDEX on item_settings_table, matched by name.
        // Each IndexInfo gives the unique flag, the columns in index order and one ASC per column.
        HashSet<IndexInfo> itemSettingsIndices = new HashSet<>(6);
        itemSettingsIndices.add(new IndexInfo("index_item_settings_table_itemId", false, Arrays.asList("itemId"), Arrays.asList("ASC")));
        itemSettingsIndices.add(new IndexInfo("index_item_settings_table_itemGroup", false, Arrays.asList("itemGroup"), Arrays.asList("ASC")));
        itemSettingsIndices.add(new IndexInfo("index_item_settings_table_itemType", false, Arrays.asList("itemType"), Arrays.asList("ASC")));
        itemSettingsIndices.add(new IndexInfo("index_item_settings_table_itemValue", false, Arrays.asList("itemValue"), Arrays.asList("ASC")));
        // The only unique index on this table. Its column order itemId, itemGroup, itemType must
        // follow the CREATE UNIQUE INDEX statement.
        itemSettingsIndices.add(new IndexInfo("index_item_settings_table_itemId_itemGroup_itemType", true, Arrays.asList("itemId", "itemGroup", "itemType"), Arrays.asList("ASC", "ASC", "ASC")));
        itemSettingsIndices.add(new IndexInfo("index_item_settings_table_itemGroup_itemType_itemValue", false, Arrays.asList("itemGroup", "itemType", "itemValue"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo expectedItemSettings = new TableInfo("item_settings_table", itemSettingsColumns, itemSettingsForeignKeys, itemSettingsIndices);
        TableInfo infoItemSettings = TableInfo.read(connection, "item_settings_table");
        if (!expectedItemSettings.equals(infoItemSettings)) {
            return new ValidationResult(false, "item_settings_table(com.evdenix.app.data.model.ItemSettings).\n Expected:\n" + expectedItemSettings + "\n Found:\n" + infoItemSettings);
        }

        HashMap<String, ColumnInfo> watchHistoryColumns = new HashMap<>(15);
        watchHistoryColumns.put("id", new ColumnInfo(1, "id", "INTEGER", null, true, 1));
        // contentId and contentType are the only TEXT columns here expected NOT NULL, and they are
        // the pair covered by the unique index below.
        watchHistoryColumns.put("contentId", new ColumnInfo(0, "contentId", "TEXT", null, true, 1));
        watchHistoryColumns.put("title", new ColumnInfo(0, "title", "TEXT", null, false, 1));
        watchHistoryColumns.put("categoryId", new ColumnInfo(0, "categoryId", "TEXT", null, false, 1));
        watchHistoryColumns.put("backdrop", new ColumnInfo(0, "backdrop", "TEXT", null, false, 1));
        watchHistoryColumns.put("icon", new ColumnInfo(0, "icon", "TEXT", null, false, 1));
        watchHistoryColumns.put("rating", new ColumnInfo(0, "rating", "TEXT", null, false, 1));
        watchHistoryColumns.put("genre", new ColumnInfo(0, "genre", "TEXT", null, false, 1));
        watchHistoryColumns.put("contentType", new ColumnInfo(0, "contentType", "TEXT", null, true, 1));
        watchHistoryColumns.put("watchPercent", new ColumnInfo(0, "watchPercent", "INTEGER", "0", true, 1));
        watchHistoryColumns.put("contentPosition", new ColumnInfo(0, "contentPosition", "INTEGER", "0", true, 1));
        watchHistoryColumns.put("lastWatchedTimestamp", new ColumnInfo(0, "lastWatchedTimestamp", "INTEGER", null, true, 1));
        watchHistoryColumns.put("lastEpisodeId", new ColumnInfo(0, "lastEpisodeId", "TEXT", null, false, 1));
        watchHistoryColumns.put("seasonId", new ColumnInfo(0, "seasonId", "TEXT", null, false, 1));
        watchHistoryColumns.put("episodeNum", new ColumnInfo(0, "episodeNum", "TEXT", null, false, 1));
        HashSet watchHistoryForeignKeys = new HashSet<>(0);
        HashSet<IndexInfo> watchHistoryIndices = new HashSet<>(3);
        // Unique on the pair, as in createAllTables. The unique flag and the column order must
        // agree with that statement.
        watchHistoryIndices.add(new IndexInfo("index_watch_history_table_contentId_contentType", true, Arrays.asList("contentId", "contentType"), Arrays.asList("ASC", "ASC")));
        watchHistoryIndices.add(new IndexInfo("index_watch_history_table_lastWatchedTimestamp", false, Arrays.asList("lastWatchedTimestamp"), Arrays.asList("ASC")));
        watchHistoryIndices.add(new IndexInfo("index_watch_history_table_contentType", false, Arrays.asList("contentType"), Arrays.asList("ASC")));
        TableInfo expectedWatchHistory = new TableInfo("watch_history_table", watchHistoryColumns, watchHistoryForeignKeys, watchHistoryIndices);
        TableInfo infoWatchHistory = TableInfo.read(connection, "watch_history_table");
        if (!expectedWatchHistory.equals(infoWatchHistory)) {
            return new ValidationResult(false, "watch_history_table(com.evdenix.app.data.model.WatchHistory).\n Expected:\n" + expectedWatchHistory + "\n Found:\n" + infoWatchHistory);
        }

        HashMap<String, ColumnInfo> liveStreamHistoryColumns = new HashMap<>(9);
        // Here channelId is expected NOT NULL, unlike the same column in the live_table
        // expectation.
        liveStreamHistoryColumns.put("channelId", new ColumnInfo(1, "channelId", "INTEGER", null, true, 1));
        liveStreamHistoryColumns.put("streamDisplayName", new ColumnInfo(0, "streamDisplayName", "TEXT", null, false, 1));
        liveStreamHistoryColumns.put("categoryId", new ColumnInfo(0, "categoryId", "INTEGER", null, false, 1));
        liveStreamHistoryColumns.put("streamIcon", new ColumnInfo(0, "streamIcon", "TEXT", null, false, 1));
        liveStreamHistoryColumns.put("viewOrder", new ColumnInfo(0, "viewOrder", "INTEGER", null, false, 1));
        liveStreamHistoryColumns.put("tvArchive", new ColumnInfo(0, "tvArchive", "INTEGER", null, true, 1));
        liveStreamHistoryColumns.put("hasEPG", new ColumnInfo(0, "hasEPG", "INTEGER", null, true, 1));
        liveStreamHistoryColumns.put("streamUrl", new ColumnInfo(0, "streamUrl", "TEXT", null, false, 1));
        liveStreamHistoryColumns.put("lastOpenedTimestamp", new ColumnInfo(0, "lastOpenedTimestamp", "INTEGER", null, true, 1));
        HashSet liveStreamHistoryForeignKeys = new HashSet<>(0);
        HashSet<IndexInfo> liveStreamHistoryIndices = new HashSet<>(1);
        liveStreamHistoryIndices.add(new IndexInfo("index_live_stream_history_table_lastOpenedTimestamp", false, Arrays.asList("lastOpenedTimestamp"), Arrays.asList("ASC")));
        TableInfo expectedLiveStreamHistory = new TableInfo("live_stream_history_table", liveStreamHistoryColumns, liveStreamHistoryForeignKeys, liveStreamHistoryIndices);
        TableInfo infoLiveStreamHistory = TableInfo.read(connection, "live_stream_history_table");
        if (!expectedLiveStreamHistory.equals(infoLiveStreamHistory)) {
            return new ValidationResult(false, "live_stream_history_table(com.evdenix.app.data.model.LiveStreamHistory).\n Expected:\n" + expectedLiveStreamHistory + "\n Found:\n" + infoLiveStreamHistory);
        }

        HashMap<String, ColumnInfo> episodeWatchHistoryColumns = new HashMap<>(6);
        // episodeId is both the primary key and the single column of the unique index listed
        // below, and both are expected.
        episodeWatchHistoryColumns.put("episodeId", new ColumnInfo(1, "episodeId", "TEXT", null, true, 1));
        episodeWatchHistoryColumns.put("seriesId", new ColumnInfo(0, "seriesId", "TEXT", null, true, 1));
        episodeWatchHistoryColumns.put("seasonId", new ColumnInfo(0, "seasonId", "TEXT", null, false, 1));
        episodeWatchHistoryColumns.put("watchPercent", new ColumnInfo(0, "watchPercent", "INTEGER", "0", true, 1));
        episodeWatchHistoryColumns.put("contentPosition", new ColumnInfo(0, "contentPosition", "INTEGER", "0", true, 1));
        episodeWatchHistoryColumns.put("lastWatchedTimestamp", new ColumnInfo(0, "lastWatchedTimestamp", "INTEGER", null, true, 1));
        HashSet episodeWatchHistoryForeignKeys = new HashSet<>(0);
        HashSet<IndexInfo> episodeWatchHistoryIndices = new HashSet<>(4);
        episodeWatchHistoryIndices.add(new IndexInfo("index_episode_watch_history_table_episodeId", true, Arrays.asList("episodeId"), Arrays.asList("ASC")));
        episodeWatchHistoryIndices.add(new IndexInfo("index_episode_watch_history_table_seriesId_seasonId", false, Arrays.asList("seriesId", "seasonId"), Arrays.asList("ASC", "ASC")));
        episodeWatchHistoryIndices.add(new IndexInfo("index_episode_watch_history_table_seriesId", false, Arrays.asList("seriesId"), Arrays.asList("ASC")));
        episodeWatchHistoryIndices.add(new IndexInfo("index_episode_watch_history_table_lastWatchedTimestamp", false, Arrays.asList("lastWatchedTimestamp"), Arrays.asList("ASC")));
        TableInfo expectedEpisodeWatchHistory = new TableInfo("episode_watch_history_table", episodeWatchHistoryColumns, episodeWatchHistoryForeignKeys, episodeWatchHistoryIndices);
        TableInfo infoEpisodeWatchHistory = TableInfo.read(connection, "episode_watch_history_table");
        if (!expectedEpisodeWatchHistory.equals(infoEpisodeWatchHistory)) {
            return new ValidationResult(false, "episode_watch_history_table(com.evdenix.app.data.model.EpisodeWatchHistory).\n Expected:\n" + expectedEpisodeWatchHistory + "\n Found:\n" + infoEpisodeWatchHistory);
        }

        HashMap<String, ColumnInfo> epgProgramColumns = new HashMap<>(6);
        epgProgramColumns.put("id", new ColumnInfo(1, "id", "INTEGER", null, true, 1));
        epgProgramColumns.put("channelId", new ColumnInfo(0, "channelId", "TEXT", null, false, 1));
        epgProgramColumns.put("title", new ColumnInfo(0, "title", "TEXT", null, false, 1));
        epgProgramColumns.put("description", new ColumnInfo(0, "description", "TEXT", null, false, 1));
        // startTimestamp and stopTimestamp are NOT NULL with no default, so every program row must
        // carry both.
        epgProgramColumns.put("startTimestamp", new ColumnInfo(0, "startTimestamp", "INTEGER", null, true, 1));
        epgProgramColumns.put("stopTimestamp", new ColumnInfo(0, "stopTimestamp", "INTEGER", null, true, 1));
        HashSet epgProgramForeignKeys = new HashSet<>(0);
        HashSet<IndexInfo> epgProgramIndices = new HashSet<>(1);
        epgProgramIndices.add(new IndexInfo("index_epg_program_table_channelId", false, Arrays.asList("channelId"), Arrays.asList("ASC")));
        TableInfo expectedEpgProgram = new TableInfo("epg_program_table", epgProgramColumns, epgProgramForeignKeys, epgProgramIndices);
        TableInfo infoEpgProgram = TableInfo.read(connection, "epg_program_table");
        if (!expectedEpgProgram.equals(infoEpgProgram)) {
            return new ValidationResult(false, "epg_program_table(com.evdenix.app.data.model.epg.EpgProgram).\n Expected:\n" + expectedEpgProgram + "\n Found:\n" + infoEpgProgram);
        }

        // Reached only when all eleven tables matched; the null message means there is no mismatch
        // to report.
        return new ValidationResult(true, null);
    }
}
