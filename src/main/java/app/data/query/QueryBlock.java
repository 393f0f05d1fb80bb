/*
 * Maps an integer index to one of a fixed set of database operations, run through the single
 * invoke entry point that Function1 requires. Most indices take an SQLiteConnection, prepare one
 * SQL statement, and step it into model lists, counts or deletions, closing the statement in a
 * finally block. Indices 1 and 2 instead take a statement the caller already prepared, index 4
 * takes a Candidate, and index 3 never reads its argument. Many queries join item_settings_table,
 * whose rows are keyed by itemId, itemGroup and itemType. Those joins filter out locked
 * categories, pick favourites, mark watched items and apply custom sort orders. Any exception
 * thrown inside invoke reaches the caller unchanged through sneakyThrow.
 */
package app.data.query;

import android.os.Process;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import collection.IntList;
import com.evdenix.app.data.model.FavModel;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.data.model.epg.EpgProgram;
import com.bumptech.glide.e_2;
import convert.ListConverter;
import live.LiveSource;
import process.ProcessManager;
import restart.RestartResult;
import source.Candidate;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of the app's database operations, selected by queryIndex.
public final class QueryBlock implements Function1 {
    /**
     * Fixed at construction, so an instance performs the same operation on every call. Values 0
     * through 28 each have their own case. Any other value, negative ones included, falls to the
     * default case, which empties watch_history_table.
     */
    public final int queryIndex;

    /**
     * No range check is made here; an out-of-range index only shows itself when invoke runs the
     * default deletion.
     */
    public QueryBlock(int queryIndex) {
        this.queryIndex = queryIndex;
    }

    /**
     * Returns up to 30 movie watch-history rows as WatchHistory objects, newest
     * lastWatchedTimestamp first. A row is dropped when item_settings_table holds a movie-category
     * lock with value true for the row's categoryId. Rows whose category has no lock entry are
     * kept.
     */
    private final Object loadMovieWatchHistory(Object sqlDatabase) throws Exception {
        SQLiteStatement cursor = ((SQLiteConnection) sqlDatabase).prepare("SELECT * FROM watch_history_table w WHERE w.contentType = ? AND NOT EXISTS (SELECT 1 FROM item_settings_table lk WHERE lk.itemId = w.categoryId   AND lk.itemGroup = 'item_group_movie_category'   AND lk.itemType = 'item_type_lock'   AND lk.itemValue = 'item_action_true') ORDER BY w.lastWatchedTimestamp DESC LIMIT 30");
        try {
            // Binds the single placeholder to the movie content type before the first step, so
            // only movie entries are matched.
            cursor.bindText(1, "item_group_movie_stream");
            // Column positions are resolved by name once, before stepping, because SELECT * leaves
            // their order to the table definition; every row then reads by these positions.
            int idColumn = e_2.n(cursor, "id");
            int contentColumn = e_2.n(cursor, "contentId");
            int titleColumn = e_2.n(cursor, "title");
            int categoryColumn = e_2.n(cursor, "categoryId");
            int backdropColumn = e_2.n(cursor, "backdrop");
            int iconColumn = e_2.n(cursor, "icon");
            int ratingColumn = e_2.n(cursor, "rating");
            int genreColumn = e_2.n(cursor, "genre");
            int typeColumn = e_2.n(cursor, "contentType");
            int percentColumn = e_2.n(cursor, "watchPercent");
            int positionColumn = e_2.n(cursor, "contentPosition");
            int timeColumn = e_2.n(cursor, "lastWatchedTimestamp");
            int lastEpisodeColumn = e_2.n(cursor, "lastEpisodeId");
            int seasonColumn = e_2.n(cursor, "seasonId");
            int episodeColumn = e_2.n(cursor, "episodeNum");
            ArrayList<WatchHistory> records = new ArrayList<>();
            while (cursor.step()) {
                // Each text column turns SQL NULL into Java null explicitly instead of calling
                // getText on it.
                String contentId = cursor.isNull(contentColumn) ? null : cursor.getText(contentColumn);
                String title = cursor.isNull(titleColumn) ? null : cursor.getText(titleColumn);
                String categoryId = cursor.isNull(categoryColumn) ? null : cursor.getText(categoryColumn);
                String backdrop = cursor.isNull(backdropColumn) ? null : cursor.getText(backdropColumn);
                String icon = cursor.isNull(iconColumn) ? null : cursor.getText(iconColumn);
                String rating = cursor.isNull(ratingColumn) ? null : cursor.getText(ratingColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getText(genreColumn);
                String type = cursor.isNull(typeColumn) ? null : cursor.getText(typeColumn);
                // watchPercent and the timestamp are read with no null check, and the percent is
                // narrowed from long to int, so a stored value beyond int range would wrap.
                int percent = (int) cursor.getLong(percentColumn);
                long timestamp = cursor.getLong(timeColumn);
                // The constructor takes ten fields; id, position and the three episode fields are
                // applied through setters afterwards.
                WatchHistory record = new WatchHistory(contentId, title, categoryId, backdrop, icon, rating, genre, type, percent, timestamp);
                record.setId(cursor.getLong(idColumn));
                record.setContentPosition(cursor.getLong(positionColumn));
                record.setLastEpisodeId(cursor.isNull(lastEpisodeColumn) ? null : cursor.getText(lastEpisodeColumn));
                record.setSeasonId(cursor.isNull(seasonColumn) ? null : cursor.getText(seasonColumn));
                record.setEpisodeNum(cursor.isNull(episodeColumn) ? null : cursor.getText(episodeColumn));
                records.add(record);
            }
            // An empty table, or history where every entry is locked, yields an empty list rather
            // than null.
            return records;
        } finally {
            // Closing in finally releases the prepared statement even when a read or a constructor
            // throws partway through the loop.
            cursor.close();
        }
    }

    /**
     * Mirrors loadMovieWatchHistory but binds the series content type and checks series-category
     * locks. A locked movie category therefore never hides series history, and the reverse also
     * holds.
     */
    private final Object loadSeriesWatchHistory(Object sqlDatabase) throws Exception {
        SQLiteStatement cursor = ((SQLiteConnection) sqlDatabase).prepare("SELECT * FROM watch_history_table w WHERE w.contentType = ? AND NOT EXISTS (SELECT 1 FROM item_settings_table lk WHERE lk.itemId = w.categoryId   AND lk.itemGroup = 'item_group_series_category'   AND lk.itemType = 'item_type_lock'   AND lk.itemValue = 'item_action_true') ORDER BY w.lastWatchedTimestamp DESC LIMIT 30");
        try {
            // The bound value, not the lock check, decides which content type is returned; both
            // must change together to keep the filter consistent.
            cursor.bindText(1, "item_group_series_stream");
            int idColumn = e_2.n(cursor, "id");
            int contentColumn = e_2.n(cursor, "contentId");
            int titleColumn = e_2.n(cursor, "title");
            int categoryColumn = e_2.n(cursor, "categoryId");
            int backdropColumn = e_2.n(cursor, "backdrop");
            int iconColumn = e_2.n(cursor, "icon");
            int ratingColumn = e_2.n(cursor, "rating");
            int genreColumn = e_2.n(cursor, "genre");
            int typeColumn = e_2.n(cursor, "contentType");
            int percentColumn = e_2.n(cursor, "watchPercent");
            int positionColumn = e_2.n(cursor, "contentPosition");
            int timeColumn = e_2.n(cursor, "lastWatchedTimestamp");
            int lastEpisodeColumn = e_2.n(cursor, "lastEpisodeId");
            int seasonColumn = e_2.n(cursor, "seasonId");
            int episodeColumn = e_2.n(cursor, "episodeNum");
            ArrayList<WatchHistory> records = new ArrayList<>();
            while (cursor.step()) {
                String contentId = cursor.isNull(contentColumn) ? null : cursor.getText(contentColumn);
                String title = cursor.isNull(titleColumn) ? null : cursor.getText(titleColumn);
                String categoryId = cursor.isNull(categoryColumn) ? null : cursor.getText(categoryColumn);
                String backdrop = cursor.isNull(backdropColumn) ? null : cursor.getText(backdropColumn);
                String icon = cursor.isNull(iconColumn) ? null : cursor.getText(iconColumn);
                String rating = cursor.isNull(ratingColumn) ? null : cursor.getText(ratingColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getText(genreColumn);
                String type = cursor.isNull(typeColumn) ? null : cursor.getText(typeColumn);
                // Same long-to-int narrowing as in the movie variant.
                int percent = (int) cursor.getLong(percentColumn);
                long timestamp = cursor.getLong(timeColumn);
                WatchHistory record = new WatchHistory(contentId, title, categoryId, backdrop, icon, rating, genre, type, percent, timestamp);
                record.setId(cursor.getLong(idColumn));
                record.setContentPosition(cursor.getLong(positionColumn));
                record.setLastEpisodeId(cursor.isNull(lastEpisodeColumn) ? null : cursor.getText(lastEpisodeColumn));
                record.setSeasonId(cursor.isNull(seasonColumn) ? null : cursor.getText(seasonColumn));
                record.setEpisodeNum(cursor.isNull(episodeColumn) ? null : cursor.getText(episodeColumn));
                records.add(record);
            }
            return records;
        } finally {
            cursor.close();
        }
    }

    /**
     * Dispatches on queryIndex; the expected type of the argument depends on the branch, and a
     * wrong type surfaces as a ClassCastException rethrown through the catch below. The result
     * type also varies by case: a list, Integer, Boolean, RestartResult, null or Unit.
     */
    @Override
    public final Object invoke(Object argument) {
        try {
            switch (this.queryIndex) {
                case 0:
                    // Index 0 always throws and never returns a value.
                    throw new oa.e_2();
                case 1:
                    // Advances the caller's statement by one step and returns whether a row is now
                    // available; the statement is not closed here, so its owner must close it.
                    return ((SQLiteStatement) argument).step();
                case 2: {
                    SQLiteStatement statement = (SQLiteStatement) argument;
                    // Collects the first column of each remaining row, narrowed from long to int;
                    // with no rows the IntList stays empty before conversion.
                    IntList ids = new IntList();
                    while (statement.step()) {
                        ids.add((int) statement.getLong(0));
                    }
                    // As with index 1, the statement is left open for its owner to close.
                    return ListConverter.convert(ids);
                }
                case 3:
                    // This call chain runs before the result is built, so an exception from it
                    // reaches the caller instead of a RestartResult.
                    db.p_2.a(ProcessManager.class).c();
                    Process.myPid();
                    // Always reports true once the preceding calls return normally.
                    return new RestartResult(true);
                case 4: {
                    Candidate candidate = (Candidate) argument;
                    // A LiveSource is returned as is; any other Candidate, or null, yields null
                    // because instanceof is false for null.
                    return candidate instanceof LiveSource ? (LiveSource) candidate : null;
                }
                case 5: {
                    // Ordering by channelId and then startTimestamp keeps each channel's programs
                    // together and in start order. For example, channel A's programs at 100 and
                    // 200 stay adjacent even when channel B has one at 150.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT * FROM epg_program_table ORDER BY channelId, startTimestamp ASC");
                    try {
                        int idColumn = e_2.n(cursor, "id");
                        int channelColumn = e_2.n(cursor, "channelId");
                        int titleColumn = e_2.n(cursor, "title");
                        int descriptionColumn = e_2.n(cursor, "description");
                        int startColumn = e_2.n(cursor, "startTimestamp");
                        int stopColumn = e_2.n(cursor, "stopTimestamp");
                        ArrayList<EpgProgram> programs = new ArrayList<>();
                        while (cursor.step()) {
                            String channelId = cursor.isNull(channelColumn) ? null : cursor.getText(channelColumn);
                            String title = cursor.isNull(titleColumn) ? null : cursor.getText(titleColumn);
                            String description = cursor.isNull(descriptionColumn) ? null : cursor.getText(descriptionColumn);
                            long start = cursor.getLong(startColumn);
                            long stop = cursor.getLong(stopColumn);
                            EpgProgram program = new EpgProgram(channelId, title, description, start, stop);
                            // The id is assigned after construction and narrowed from long to int.
                            program.id = (int) cursor.getLong(idColumn);
                            programs.add(program);
                        }
                        return programs;
                    } finally {
                        cursor.close();
                    }
                }
                case 6: {
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM epg_program_table");
                    try {
                        // A single step runs the DELETE; with no WHERE clause every program row is
                        // removed.
                        cursor.step();
                        // Returns null, while the history deletions return Unit.INSTANCE, so
                        // callers receive different values from the different clear operations.
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 7: {
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM episode_watch_history_table");
                    try {
                        cursor.step();
                        return Unit.INSTANCE;
                    } finally {
                        cursor.close();
                    }
                }
                case 8: {
                    // Combines favourited series and movies into one result, tagging each half
                    // with a literal type of 'series' or 'movie'. The trailing ORDER BY timestamp
                    // DESC sorts the combined rows, so the newest favourite comes first whichever
                    // table it came from.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT 'series' AS type, s.id, s.title, s.icon, s.rating, ist.timestamp FROM series_table s INNER JOIN item_settings_table ist ON ist.itemId = s.id AND ist.itemGroup = 'item_group_series_stream' AND ist.itemType = 'item_type_favourite' AND ist.itemValue = 'item_action_true' UNION ALL SELECT 'movie' AS type, m.id, m.title, m.icon, m.rating, ist.timestamp FROM movie_table m INNER JOIN item_settings_table ist ON ist.itemId = m.id AND ist.itemGroup = 'item_group_movie_stream' AND ist.itemType = 'item_type_favourite' AND ist.itemValue = 'item_action_true' ORDER BY timestamp DESC");
                    try {
                        ArrayList<FavModel> favorites = new ArrayList<>();
                        while (cursor.step()) {
                            // Columns are read by position in SELECT order: type, id, title, icon,
                            // rating, timestamp.
                            String type = cursor.isNull(0) ? null : cursor.getText(0);
                            String contentId = cursor.isNull(1) ? null : cursor.getText(1);
                            String title = cursor.isNull(2) ? null : cursor.getText(2);
                            String icon = cursor.isNull(3) ? null : cursor.getText(3);
                            String rating = cursor.isNull(4) ? null : cursor.getText(4);
                            // The timestamp stays a boxed Long so that a NULL timestamp in
                            // item_settings_table reaches FavModel as null rather than as a
                            // number.
                            Long timestamp = cursor.isNull(5) ? null : cursor.getLong(5);
                            favorites.add(new FavModel(type, contentId, title, icon, rating, timestamp));
                        }
                        return favorites;
                    } finally {
                        cursor.close();
                    }
                }
                case 9: {
                    // Lists live categories with a computed lock flag. Ids '-1' and '-2' are
                    // always listed; any other category appears only if live_table has a stream in
                    // it. '-2' sorts first and '-1' second. The rest sort by custom order when
                    // present, else by viewOrder, both cast to REAL so '10' follows '9'. Example:
                    // a category with viewOrder 7 and custom order '1.5' sorts before one with
                    // viewOrder 3 and no custom order.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT LC.id, LC.categoryName, LC.viewOrder, CASE WHEN ITS.id IS NULL THEN 0 ELSE 1 END AS isLocked, LC.parent, LC.categoryIcon, LC.streamCount, LC.isAdult FROM liveCat_table AS LC LEFT JOIN item_settings_table AS ITS ON ITS.itemId = LC.id   AND ITS.itemGroup = 'item_group_live_category'   AND ITS.itemType = 'item_type_lock'   AND ITS.itemValue = 'item_action_true' LEFT JOIN item_settings_table AS CO ON CO.itemId = LC.id   AND CO.itemGroup = 'item_group_live_category'   AND CO.itemType = 'item_type_custom_order' WHERE LC.id IN ('-1','-2')    OR EXISTS (SELECT 1 FROM live_table WHERE categoryId = LC.id) ORDER BY CASE LC.id WHEN '-2' THEN 0 WHEN '-1' THEN 1 ELSE 2 END ASC, COALESCE(  CAST(CO.itemValue AS REAL),   CAST(LC.viewOrder AS REAL)) ASC");
                    try {
                        ArrayList<LiveCategory> categories = new ArrayList<>();
                        while (cursor.step()) {
                            String id = cursor.isNull(0) ? null : cursor.getText(0);
                            String name = cursor.isNull(1) ? null : cursor.getText(1);
                            String viewOrder = cursor.isNull(2) ? null : cursor.getText(2);
                            Integer lockedRaw = cursor.isNull(3) ? null : (int) cursor.getLong(3);
                            // isLocked comes from a CASE that yields only 0 or 1, so locked is
                            // true exactly when a matching lock row joined.
                            Boolean locked = lockedRaw == null ? null : (lockedRaw != 0);
                            // The parent is read as a number narrowed to int, whereas the movie
                            // and series queries read parentId as text.
                            Integer parent = cursor.isNull(4) ? null : Integer.valueOf((int) cursor.getLong(4));
                            String categoryIcon = cursor.isNull(5) ? null : cursor.getText(5);
                            LiveCategory category = new LiveCategory(id, name, viewOrder, locked, parent, categoryIcon);
                            // streamCount and isAdult are set after construction, with no null
                            // check.
                            category.streamCount = (int) cursor.getLong(6);
                            category.isAdult = (int) cursor.getLong(7);
                            categories.add(category);
                        }
                        return categories;
                    } finally {
                        cursor.close();
                    }
                }
                case 10: {
                    // Keeps the '-1' and '-2' rows that the category query always lists and
                    // deletes every other live category.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM liveCat_table WHERE id NOT IN ('-1', '-2')");
                    try {
                        cursor.step();
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 11: {
                    // Counts live categories other than '-1' and '-2'; null is returned only when
                    // no row or a NULL count comes back.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT COUNT(*) FROM liveCat_table WHERE id NOT IN ('-1','-2') LIMIT 2");
                    try {
                        if (cursor.step() && !cursor.isNull(0)) {
                            return Integer.valueOf((int) cursor.getLong(0));
                        }
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 12: {
                    // Returns favourited live streams ordered by channelId. The join casts
                    // channelId to TEXT so that an integer channel 42 matches an itemId of '42'.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT l.* FROM live_table l INNER JOIN item_settings_table f ON f.itemId = CAST(l.channelId AS TEXT)   AND f.itemGroup = 'item_group_live_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' ORDER BY l.channelId");
                    try {
                        // Positions are looked up by name because the query selects l.*, whose
                        // column order follows the table definition.
                        int idColumn = e_2.n(cursor, "channelId");
                        int nameColumn = e_2.n(cursor, "streamDisplayName");
                        int categoryColumn = e_2.n(cursor, "categoryId");
                        int iconColumn = e_2.n(cursor, "streamIcon");
                        int orderColumn = e_2.n(cursor, "viewOrder");
                        int archiveColumn = e_2.n(cursor, "tvArchive");
                        int epgColumn = e_2.n(cursor, "hasEPG");
                        int urlColumn = e_2.n(cursor, "streamUrl");
                        int epgChannelColumn = e_2.n(cursor, "epgChannelId");
                        int favoriteColumn = e_2.n(cursor, "isFavorite");
                        ArrayList<LiveStream> streams = new ArrayList<>();
                        while (cursor.step()) {
                            // channelId, categoryId and viewOrder become nullable Integers
                            // narrowed from long. tvArchive, hasEPG and isFavorite are plain ints
                            // read without a null check.
                            Integer channelId = cursor.isNull(idColumn) ? null : Integer.valueOf((int) cursor.getLong(idColumn));
                            String name = cursor.isNull(nameColumn) ? null : cursor.getText(nameColumn);
                            Integer categoryId = cursor.isNull(categoryColumn) ? null : Integer.valueOf((int) cursor.getLong(categoryColumn));
                            String icon = cursor.isNull(iconColumn) ? null : cursor.getText(iconColumn);
                            Integer viewOrder = cursor.isNull(orderColumn) ? null : Integer.valueOf((int) cursor.getLong(orderColumn));
                            int archive = (int) cursor.getLong(archiveColumn);
                            int epg = (int) cursor.getLong(epgColumn);
                            String streamUrl = cursor.isNull(urlColumn) ? null : cursor.getText(urlColumn);
                            String epgChannelId = cursor.isNull(epgChannelColumn) ? null : cursor.getText(epgChannelColumn);
                            int favorite = (int) cursor.getLong(favoriteColumn);
                            // The favourite value passed here is the isFavorite column of
                            // live_table, not the join result, so it is whatever live_table
                            // stores.
                            streams.add(new LiveStream(channelId, name, categoryId, icon, viewOrder, archive, epg, streamUrl, epgChannelId, favorite));
                        }
                        return streams;
                    } finally {
                        cursor.close();
                    }
                }
                case 13: {
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM live_table");
                    try {
                        cursor.step();
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 14: {
                    // Uses the same row mapping as index 12 but covers every row of live_table,
                    // with no favourite filter and no ORDER BY, so row order is left to SQLite.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT * FROM live_table");
                    try {
                        int idColumn = e_2.n(cursor, "channelId");
                        int nameColumn = e_2.n(cursor, "streamDisplayName");
                        int categoryColumn = e_2.n(cursor, "categoryId");
                        int iconColumn = e_2.n(cursor, "streamIcon");
                        int orderColumn = e_2.n(cursor, "viewOrder");
                        int archiveColumn = e_2.n(cursor, "tvArchive");
                        int epgColumn = e_2.n(cursor, "hasEPG");
                        int urlColumn = e_2.n(cursor, "streamUrl");
                        int epgChannelColumn = e_2.n(cursor, "epgChannelId");
                        int favoriteColumn = e_2.n(cursor, "isFavorite");
                        ArrayList<LiveStream> streams = new ArrayList<>();
                        while (cursor.step()) {
                            Integer channelId = cursor.isNull(idColumn) ? null : Integer.valueOf((int) cursor.getLong(idColumn));
                            String name = cursor.isNull(nameColumn) ? null : cursor.getText(nameColumn);
                            Integer categoryId = cursor.isNull(categoryColumn) ? null : Integer.valueOf((int) cursor.getLong(categoryColumn));
                            String icon = cursor.isNull(iconColumn) ? null : cursor.getText(iconColumn);
                            Integer viewOrder = cursor.isNull(orderColumn) ? null : Integer.valueOf((int) cursor.getLong(orderColumn));
                            int archive = (int) cursor.getLong(archiveColumn);
                            int epg = (int) cursor.getLong(epgColumn);
                            String streamUrl = cursor.isNull(urlColumn) ? null : cursor.getText(urlColumn);
                            String epgChannelId = cursor.isNull(epgChannelColumn) ? null : cursor.getText(epgChannelColumn);
                            int favorite = (int) cursor.getLong(favoriteColumn);
                            streams.add(new LiveStream(channelId, name, categoryId, icon, viewOrder, archive, epg, streamUrl, epgChannelId, favorite));
                        }
                        return streams;
                    } finally {
                        cursor.close();
                    }
                }
                case 15: {
                    // Counts all stream history rows, returning null only when no row or a NULL
                    // count comes back.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT COUNT(*) FROM live_stream_history_table");
                    try {
                        if (cursor.step() && !cursor.isNull(0)) {
                            return Integer.valueOf((int) cursor.getLong(0));
                        }
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 16: {
                    // Clears stream history and returns Unit.INSTANCE rather than null.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM live_stream_history_table");
                    try {
                        cursor.step();
                        return Unit.INSTANCE;
                    } finally {
                        cursor.close();
                    }
                }
                case 17: {
                    // Unlike index 9, every movie category is listed whether or not it has
                    // streams, and '-1' sorts before '-2'. The custom order comes from a scalar
                    // subquery, and COALESCE falls back to catOrder when no custom-order row
                    // exists; both values are compared as REAL.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT MC.catId, MC.catName, CASE WHEN ITS.id IS NULL THEN 0 ELSE 1 END AS isLocked, MC.catOrder, MC.parentId, MC.categoryIcon, MC.streamCount, MC.isAdult FROM movie_Cat_table AS MC LEFT JOIN item_settings_table AS ITS ON ITS.itemId = MC.catId   AND ITS.itemGroup = 'item_group_movie_category'   AND ITS.itemType = 'item_type_lock'   AND ITS.itemValue = 'item_action_true' ORDER BY CASE MC.catId WHEN '-1' THEN 0 WHEN '-2' THEN 1 ELSE 2 END ASC, COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = MC.catId         AND itemGroup = 'item_group_movie_category'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(MC.catOrder AS REAL)) ASC");
                    try {
                        ArrayList<MovieCategory> categories = new ArrayList<>();
                        while (cursor.step()) {
                            String catId = cursor.isNull(0) ? null : cursor.getText(0);
                            String catName = cursor.isNull(1) ? null : cursor.getText(1);
                            Integer lockedRaw = cursor.isNull(2) ? null : (int) cursor.getLong(2);
                            Boolean locked = lockedRaw == null ? null : (lockedRaw != 0);
                            // catOrder and parentId are kept as text here.
                            String catOrder = cursor.isNull(3) ? null : cursor.getText(3);
                            String parentId = cursor.isNull(4) ? null : cursor.getText(4);
                            String categoryIcon = cursor.isNull(5) ? null : cursor.getText(5);
                            MovieCategory category = new MovieCategory(catId, catName, locked, catOrder, parentId, categoryIcon);
                            category.streamCount = (int) cursor.getLong(6);
                            category.isAdult = (int) cursor.getLong(7);
                            categories.add(category);
                        }
                        return categories;
                    } finally {
                        cursor.close();
                    }
                }
                case 18: {
                    // Deletes every movie category except '-1' and '-2', which index 17 always
                    // lists first.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM movie_Cat_table WHERE catId NOT IN ('-1', '-2')");
                    try {
                        cursor.step();
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 19: {
                    // Counts movie categories other than '-1' and '-2', or returns null when no
                    // row or a NULL count comes back.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT COUNT(*) FROM movie_Cat_table WHERE catId NOT IN ('-1', '-2')");
                    try {
                        if (cursor.step() && !cursor.isNull(0)) {
                            return Integer.valueOf((int) cursor.getLong(0));
                        }
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 20: {
                    // Deletes each movie whose id has no favourite flag set to true, so only
                    // favourited movie rows remain.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM movie_table WHERE id NOT IN (SELECT itemId FROM item_settings_table WHERE itemGroup = 'item_group_movie_stream' AND itemType = 'item_type_favourite' AND itemValue = 'item_action_true')");
                    try {
                        cursor.step();
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 21: {
                    // The INNER JOIN limits the result to favourites, so favorite is the literal
                    // 1. watched is 1 only when a movies-watched flag with value true joins. Rows
                    // sort by custom order if set, else by viewOrder, both compared as REAL.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT m.id, m.title, m.categoryId, m.icon, m.viewOrder, m.rating, m.streamUrl, m.containerExtension, m.added, 1 as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM movie_table m INNER JOIN item_settings_table f ON f.itemId = m.id   AND f.itemGroup = 'item_group_movie_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = m.id   AND w.itemGroup = 'item_group_movie_stream'   AND w.itemType = 'item_type_movies_watched'   AND w.itemValue = 'item_action_true' ORDER BY COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = m.id         AND itemGroup = 'item_group_movie_stream'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(m.viewOrder AS REAL)) ASC");
                    try {
                        ArrayList<Movie> movies = new ArrayList<>();
                        while (cursor.step()) {
                            String id = cursor.isNull(0) ? null : cursor.getText(0);
                            String title = cursor.isNull(1) ? null : cursor.getText(1);
                            String categoryId = cursor.isNull(2) ? null : cursor.getText(2);
                            String icon = cursor.isNull(3) ? null : cursor.getText(3);
                            String viewOrder = cursor.isNull(4) ? null : cursor.getText(4);
                            String rating = cursor.isNull(5) ? null : cursor.getText(5);
                            String streamUrl = cursor.isNull(6) ? null : cursor.getText(6);
                            String container = cursor.isNull(7) ? null : cursor.getText(7);
                            // added is read with no null check.
                            long added = cursor.getLong(8);
                            boolean favorite = ((int) cursor.getLong(9)) != 0;
                            boolean watched = ((int) cursor.getLong(10)) != 0;
                            // The constructor's argument order differs from the SELECT: favorite
                            // and watched come before the container extension and added.
                            movies.add(new Movie(id, title, categoryId, icon, viewOrder, rating, streamUrl, favorite, watched, container, added));
                        }
                        return movies;
                    } finally {
                        cursor.close();
                    }
                }
                case 22: {
                    // Same shape as index 17 for series categories: every category is listed, '-1'
                    // comes before '-2', and a custom order overrides catOrder.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT SC.catId, SC.catName, CASE WHEN ITS.id IS NULL THEN 0 ELSE 1 END AS isLocked, SC.catOrder, SC.parentId, SC.categoryIcon, SC.streamCount, SC.isAdult FROM seriesCat_table AS SC LEFT JOIN item_settings_table AS ITS ON ITS.itemId = SC.catId   AND ITS.itemGroup = 'item_group_series_category'   AND ITS.itemType = 'item_type_lock'   AND ITS.itemValue = 'item_action_true' ORDER BY CASE SC.catId WHEN '-1' THEN 0 WHEN '-2' THEN 1 ELSE 2 END ASC, COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = SC.catId         AND itemGroup = 'item_group_series_category'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(SC.catOrder AS REAL)) ASC");
                    try {
                        ArrayList<SeriesCategory> categories = new ArrayList<>();
                        while (cursor.step()) {
                            String catId = cursor.isNull(0) ? null : cursor.getText(0);
                            String catName = cursor.isNull(1) ? null : cursor.getText(1);
                            Integer lockedRaw = cursor.isNull(2) ? null : (int) cursor.getLong(2);
                            Boolean locked = lockedRaw == null ? null : (lockedRaw != 0);
                            String catOrder = cursor.isNull(3) ? null : cursor.getText(3);
                            String parentId = cursor.isNull(4) ? null : cursor.getText(4);
                            String categoryIcon = cursor.isNull(5) ? null : cursor.getText(5);
                            SeriesCategory category = new SeriesCategory(catId, catName, locked, catOrder, parentId, categoryIcon);
                            category.streamCount = (int) cursor.getLong(6);
                            category.isAdult = (int) cursor.getLong(7);
                            categories.add(category);
                        }
                        return categories;
                    } finally {
                        cursor.close();
                    }
                }
                case 23: {
                    // Counts series categories other than '-1' and '-2', or returns null when no
                    // row or a NULL count comes back.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT COUNT(*) FROM seriesCat_table WHERE catId NOT IN ('-1', '-2')");
                    try {
                        if (cursor.step() && !cursor.isNull(0)) {
                            return Integer.valueOf((int) cursor.getLong(0));
                        }
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 24: {
                    // Deletes every series category except '-1' and '-2'.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM seriesCat_table WHERE catId NOT IN ('-1', '-2')");
                    try {
                        cursor.step();
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 25: {
                    // Like index 21 but for series, with watched driven by the series-watched
                    // flag. The cast column is backquoted because CAST is an SQL keyword.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("SELECT s.id, s.title, s.icon, s.categoryId, s.genre, s.plot, s.`cast`, s.rating, s.director, s.releaseDate, s.viewOrder, s.lastModified, 1 as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM series_table s INNER JOIN item_settings_table f ON f.itemId = s.id   AND f.itemGroup = 'item_group_series_stream'   AND f.itemType = 'item_type_favourite'   AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = s.id   AND w.itemGroup = 'item_group_series_stream'   AND w.itemType = 'item_type_series_watched'   AND w.itemValue = 'item_action_true' ORDER BY COALESCE(  CAST((SELECT itemValue FROM item_settings_table         WHERE itemId = s.id         AND itemGroup = 'item_group_series_stream'         AND itemType = 'item_type_custom_order') AS REAL),   CAST(s.viewOrder AS REAL)) ASC");
                    try {
                        ArrayList<Series> series = new ArrayList<>();
                        while (cursor.step()) {
                            String id = cursor.isNull(0) ? null : cursor.getText(0);
                            String title = cursor.isNull(1) ? null : cursor.getText(1);
                            String icon = cursor.isNull(2) ? null : cursor.getText(2);
                            String categoryId = cursor.isNull(3) ? null : cursor.getText(3);
                            String genre = cursor.isNull(4) ? null : cursor.getText(4);
                            String plot = cursor.isNull(5) ? null : cursor.getText(5);
                            String cast = cursor.isNull(6) ? null : cursor.getText(6);
                            String rating = cursor.isNull(7) ? null : cursor.getText(7);
                            String director = cursor.isNull(8) ? null : cursor.getText(8);
                            String releaseDate = cursor.isNull(9) ? null : cursor.getText(9);
                            // viewOrder is read as an int with no null check, unlike the movie
                            // query, which keeps it as text.
                            int viewOrder = (int) cursor.getLong(10);
                            String lastModified = cursor.isNull(11) ? null : cursor.getText(11);
                            boolean favorite = ((int) cursor.getLong(12)) != 0;
                            boolean watched = ((int) cursor.getLong(13)) != 0;
                            // lastModified is read at position 11 but passed last, after favorite
                            // and watched.
                            series.add(new Series(id, title, icon, categoryId, genre, plot, cast, rating, director, releaseDate, viewOrder, favorite, watched, lastModified));
                        }
                        return series;
                    } finally {
                        cursor.close();
                    }
                }
                case 26: {
                    // Deletes each series whose id has no favourite flag set to true, leaving only
                    // favourited series.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM series_table WHERE id NOT IN (SELECT itemId FROM item_settings_table WHERE itemGroup = 'item_group_series_stream' AND itemType = 'item_type_favourite' AND itemValue = 'item_action_true')");
                    try {
                        cursor.step();
                        return null;
                    } finally {
                        cursor.close();
                    }
                }
                case 27:
                    // The helper receives the raw argument and casts it to SQLiteConnection
                    // itself.
                    return loadMovieWatchHistory(argument);
                case 28:
                    // Same handoff as index 27, with the series filter.
                    return loadSeriesWatchHistory(argument);
                default: {
                    // Reached for every index not matched above, including negative values and
                    // values above 28, and clears all watch history.
                    SQLiteStatement cursor = ((SQLiteConnection) argument).prepare("DELETE FROM watch_history_table");
                    try {
                        cursor.step();
                        return Unit.INSTANCE;
                    } finally {
                        cursor.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Catches every Throwable, so runtime errors, errors and checked exceptions all leave
            // invoke unchanged and unwrapped, even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The second argument is not stored; an instance built this way behaves exactly like one from
     * the single-argument constructor.
     */
    public QueryBlock(int queryIndex, Object ignored) {
        this.queryIndex = queryIndex;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates. The
        // RuntimeException return type only lets the call site write throw, so the compiler sees
        // that the catch block ends every path.
        throw (T) thrown;
    }
}
