/*
 * Runs one of two read-only queries on the SQLiteConnection passed to invoke and turns every
 * result row into a model object, returning them in an ArrayList. Mode 0 reads recently opened
 * live channels from the live stream history; any other mode reads movie and series watch history
 * while hiding locked categories. In both cases limit is bound as the query's LIMIT, and the
 * prepared statement is closed in a finally block whether mapping finishes or throws.
 */
package app.data.dao;

import com.evdenix.app.data.model.LiveStreamHistory;
import com.evdenix.app.data.model.WatchHistory;
import com.bumptech.glide.e_2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class IntQuery implements Function1 {
    /**
     * Bound to the LIMIT placeholder; SQLite treats a negative value as no limit.
     */
    public final int limit;
    /**
     * 0 selects the live history query; every other value selects the watch history query.
     */
    public final int mode;

    public IntQuery(int limit, int mode) {
        this.mode = mode;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any exception, checked or not, leaves through rethrow unchanged rather than wrapped,
        // since Function1.invoke declares none.
        try {
            Integer channelId;
            String displayName;
            Integer categoryId;
            String streamIcon;
            Integer viewOrder;
            String streamUrl;
            String contentId;
            String title;
            String category;
            String backdrop;
            switch (this.mode) {
                case 0:
                    SQLiteConnection historyDatabase = (SQLiteConnection) obj;
                    int historyLimit = this.limit;
                    // The LEFT JOIN keeps history rows whose channel is no longer in live_table;
                    // COALESCE then prefers live_table's current streamUrl and falls back to the
                    // one saved in history. The newest lastOpenedTimestamp comes first.
                    SQLiteStatement historyStatement = historyDatabase.prepare("SELECT h.channelId, h.streamDisplayName, h.categoryId, h.streamIcon, h.viewOrder, h.tvArchive, h.hasEPG, COALESCE(l.streamUrl, h.streamUrl) AS streamUrl, h.lastOpenedTimestamp FROM live_stream_history_table h LEFT JOIN live_table l ON h.channelId = l.channelId ORDER BY h.lastOpenedTimestamp DESC LIMIT ?");
                    try {
                        // SQLite parameters are 1-based, so index 1 is the single ? placeholder.
                        historyStatement.bindLong(1, historyLimit);
                        ArrayList arrayList = new ArrayList();
                        // Columns are read by position in the select list, 0 to 8, so reordering
                        // the SQL requires changing these reads to match.
                        while (historyStatement.step()) {
                            if (historyStatement.isNull(0)) {
                                channelId = null;
                            } else {
                                // Nullable integer columns become null Integers rather than 0;
                                // each getLong is narrowed to int.
                                channelId = Integer.valueOf((int) historyStatement.getLong(0));
                            }
                            if (historyStatement.isNull(1)) {
                                displayName = null;
                            } else {
                                displayName = historyStatement.getText(1);
                            }
                            if (historyStatement.isNull(2)) {
                                categoryId = null;
                            } else {
                                categoryId = Integer.valueOf((int) historyStatement.getLong(2));
                            }
                            if (historyStatement.isNull(3)) {
                                streamIcon = null;
                            } else {
                                streamIcon = historyStatement.getText(3);
                            }
                            if (historyStatement.isNull(4)) {
                                viewOrder = null;
                            } else {
                                viewOrder = Integer.valueOf((int) historyStatement.getLong(4));
                            }
                            // tvArchive and hasEPG are read without a null check into plain ints.
                            int tvArchive = (int) historyStatement.getLong(5);
                            int hasEpg = (int) historyStatement.getLong(6);
                            if (historyStatement.isNull(7)) {
                                streamUrl = null;
                            } else {
                                streamUrl = historyStatement.getText(7);
                            }
                            // Column 8, lastOpenedTimestamp, is passed on as a long.
                            arrayList.add(new LiveStreamHistory(channelId, displayName, categoryId, streamIcon, viewOrder, tvArchive, hasEpg, streamUrl, historyStatement.getLong(8)));
                        }
                        return arrayList;
                    } finally {
                        historyStatement.close();
                    }
                default:
                    SQLiteConnection watchDatabase = (SQLiteConnection) obj;
                    int watchLimit = this.limit;
                    // Keeps a watch history row unless item_settings_table has a lock row set to
                    // true for its categoryId in the matching group: movie streams are checked
                    // against movie category locks and series streams against series category
                    // locks. Rows of any other content type are never hidden. The newest
                    // lastWatchedTimestamp comes first.
                    SQLiteStatement watchStatement = watchDatabase.prepare("SELECT * FROM watch_history_table w WHERE NOT EXISTS (SELECT 1 FROM item_settings_table lk WHERE lk.itemId = w.categoryId   AND lk.itemType = 'item_type_lock'   AND lk.itemValue = 'item_action_true'   AND ((w.contentType = 'item_group_movie_stream' AND lk.itemGroup = 'item_group_movie_category')     OR (w.contentType = 'item_group_series_stream' AND lk.itemGroup = 'item_group_series_category'))) ORDER BY w.lastWatchedTimestamp DESC LIMIT ?");
                    try {
                        watchStatement.bindLong(1, watchLimit);
                        // SELECT * gives no fixed column order, so each column's index is looked
                        // up by name once before stepping and reused for every row.
                        int idIndex = e_2.n(watchStatement, "id");
                        int contentIdIndex = e_2.n(watchStatement, "contentId");
                        int titleIndex = e_2.n(watchStatement, "title");
                        int categoryIdIndex = e_2.n(watchStatement, "categoryId");
                        int backdropIndex = e_2.n(watchStatement, "backdrop");
                        int iconIndex = e_2.n(watchStatement, "icon");
                        int ratingIndex = e_2.n(watchStatement, "rating");
                        int genreIndex = e_2.n(watchStatement, "genre");
                        int contentTypeIndex = e_2.n(watchStatement, "contentType");
                        int watchPercentIndex = e_2.n(watchStatement, "watchPercent");
                        int contentPositionIndex = e_2.n(watchStatement, "contentPosition");
                        int lastWatchedIndex = e_2.n(watchStatement, "lastWatchedTimestamp");
                        int lastEpisodeIdIndex = e_2.n(watchStatement, "lastEpisodeId");
                        int seasonIdIndex = e_2.n(watchStatement, "seasonId");
                        int episodeNumIndex = e_2.n(watchStatement, "episodeNum");
                        ArrayList arrayList2 = new ArrayList();
                        while (watchStatement.step()) {
                            // Each text column maps SQL NULL to a null String instead of reading
                            // it.
                            if (watchStatement.isNull(contentIdIndex)) {
                                contentId = null;
                            } else {
                                contentId = watchStatement.getText(contentIdIndex);
                            }
                            if (watchStatement.isNull(titleIndex)) {
                                title = null;
                            } else {
                                title = watchStatement.getText(titleIndex);
                            }
                            if (watchStatement.isNull(categoryIdIndex)) {
                                category = null;
                            } else {
                                category = watchStatement.getText(categoryIdIndex);
                            }
                            if (watchStatement.isNull(backdropIndex)) {
                                backdrop = null;
                            } else {
                                backdrop = watchStatement.getText(backdropIndex);
                            }
                            String icon = watchStatement.isNull(iconIndex) ? null : watchStatement.getText(iconIndex);
                            String rating = watchStatement.isNull(ratingIndex) ? null : watchStatement.getText(ratingIndex);
                            String genre = watchStatement.isNull(genreIndex) ? null : watchStatement.getText(genreIndex);
                            String contentType = watchStatement.isNull(contentTypeIndex) ? null : watchStatement.getText(contentTypeIndex);
                            // watchPercent is narrowed from long to int, while
                            // lastWatchedTimestamp and contentPosition stay long.
                            int watchPercent = (int) watchStatement.getLong(watchPercentIndex);
                            long lastWatched = watchStatement.getLong(lastWatchedIndex);
                            // The constructor takes ten fields; id, contentPosition and the three
                            // episode fields are set afterwards through setters.
                            WatchHistory watchHistory = new WatchHistory(contentId, title, category, backdrop, icon, rating, genre, contentType, watchPercent, lastWatched);
                            watchHistory.setId(watchStatement.getLong(idIndex));
                            watchHistory.setContentPosition(watchStatement.getLong(contentPositionIndex));
                            String lastEpisodeId;
                            if (watchStatement.isNull(lastEpisodeIdIndex)) {
                                lastEpisodeId = null;
                            } else {
                                lastEpisodeId = watchStatement.getText(lastEpisodeIdIndex);
                            }
                            watchHistory.setLastEpisodeId(lastEpisodeId);
                            String seasonId;
                            if (watchStatement.isNull(seasonIdIndex)) {
                                seasonId = null;
                            } else {
                                seasonId = watchStatement.getText(seasonIdIndex);
                            }
                            watchHistory.setSeasonId(seasonId);
                            String episodeNum = null;
                            if (!watchStatement.isNull(episodeNumIndex)) {
                                episodeNum = watchStatement.getText(episodeNumIndex);
                            }
                            watchHistory.setEpisodeNum(episodeNum);
                            arrayList2.add(watchHistory);
                        }
                        return arrayList2;
                    } finally {
                        watchStatement.close();
                    }
            }
        } catch (Throwable thrown) {
            // rethrow's RuntimeException return type only lets this line compile as a throw; the
            // call itself throws the original throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through without a
        // throws clause.
        throw (T) thrown;
    }
}
