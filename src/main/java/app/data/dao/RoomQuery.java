/*
 * Runs one of twelve fixed read queries against a SQLiteConnection, chosen by the kind given to
 * the constructor, with arg as the only bound parameter. invoke casts its argument to a
 * connection, prepares the statement and binds arg at position 1, as NULL when arg is null except
 * in kind 3. It then steps the result and maps rows into watch-history, live-stream, movie or
 * series objects, or into a single Long, Boolean or Integer. Every branch closes its statement in
 * a finally block, so the statement is released whether the branch returns or throws. Because kind
 * and arg are final, one instance always repeats the same query with the same parameter.
 */
package app.data.dao;

import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.Series;
import com.bumptech.glide.e_2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RoomQuery implements Function1 {
    /**
     * Picks the branch in invoke: values 0 to 10 select specific queries, and any other value,
     * such as 11 or -1, falls to the series count in the default branch.
     */
    public final int kind;
    /**
     * Bound at parameter position 1 in every branch. Depending on kind it is matched as an episode
     * id, a category id, or a fragment inside a LIKE pattern.
     */
    public final String arg;

    /**
     * The parameter order is the argument first and the kind second, the reverse of the field
     * declarations.
     */
    public RoomQuery(String arg, int i) {
        kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared by the list-producing branches; each of them assigns a fresh list before
        // stepping, so no rows leak between calls.
        ArrayList arrayList;
        // kind selects which query runs against the given connection
        switch (kind) {
            case 0:
                SQLiteConnection supportDatabases0 = (SQLiteConnection) obj;

                // Only partially watched episodes qualify, since watchPercent must be strictly
                // between 0 and 100. A row with watchPercent 45 and contentPosition 120000 returns
                // 120000L. A row at 0 or 100 is filtered out, so the branch returns null.
                String episodeId = arg;
                SQLiteStatement s = supportDatabases0.prepare("SELECT contentPosition FROM episode_watch_history_table WHERE episodeId = ? AND watchPercent > 0 AND watchPercent < 100 LIMIT 1");
                try {
                    // Binding NULL keeps the call valid for a null id. In SQL, episodeId = NULL is
                    // never true, though, so a null arg always ends in the null return below.
                    if (episodeId == null) {
                        s.bindNull(1);
                    } else {
                        s.bindText(1, episodeId);
                    }
                    // step returns false when no row matched. LIMIT 1 means a second step is never
                    // needed, so one check suffices.
                    if (s.step()) {
                        // A stored NULL position is reported as null rather than 0, so callers can
                        // tell a missing position from a position at the start.
                        return !s.isNull(0) ? Long.valueOf(s.getLong(0)) : null;
                    }
                    return null;
                } finally {
                    s.close();
                }
            case 1:
                SQLiteConnection supportDatabases1 = (SQLiteConnection) obj;

                episodeId = arg;
                String strEpisodeId;
                String strSeriesId;
                String strSeasonId;
                int watchPercent;
                long contentPosition;
                long lastWatchedTimestamp;
                // Unlike case 0, this branch returns the whole row regardless of watchPercent, so
                // fully watched and unwatched entries are returned too.
                SQLiteStatement _sqlStatement = supportDatabases1.prepare("SELECT * FROM episode_watch_history_table WHERE episodeId = ? LIMIT 1");
                try {
                    if (episodeId == null) {
                        _sqlStatement.bindNull(1);
                    } else {
                        _sqlStatement.bindText(1, episodeId);
                    }
                    // With SELECT *, the query text fixes no column order, so the six positions
                    // are obtained from e_2.n by column name before stepping rather than hardcoded
                    // as in case 4.
                    final int _cursor_index_of_episodeId = e_2.n(_sqlStatement, "episodeId");
                    final int _cursor_index_of_seriesId = e_2.n(_sqlStatement, "seriesId");
                    final int _cursor_index_of_seasonId = e_2.n(_sqlStatement, "seasonId");
                    final int _cursor_index_of_watchPercent = e_2.n(_sqlStatement, "watchPercent");
                    final int _cursor_index_of_contentPosition = e_2.n(_sqlStatement, "contentPosition");
                    final int _cursor_index_of_lastWatchedTimestamp = e_2.n(_sqlStatement, "lastWatchedTimestamp");
                    Object object0;
                    // At most one row is read because of LIMIT 1. A false step yields null instead
                    // of an empty object.
                    if (_sqlStatement.step()) {
                        // The three id columns may be NULL and are checked first. The numeric
                        // columns below are read without that check.
                        strEpisodeId = _sqlStatement.isNull(_cursor_index_of_episodeId) ? null : _sqlStatement.getText(_cursor_index_of_episodeId);
                        strSeriesId = _sqlStatement.isNull(_cursor_index_of_seriesId) ? null : _sqlStatement.getText(_cursor_index_of_seriesId);
                        strSeasonId = _sqlStatement.isNull(_cursor_index_of_seasonId) ? null : _sqlStatement.getText(_cursor_index_of_seasonId);
                        // The stored value is a long narrowed to int. Percentages in the 0 to 100
                        // range fit without loss.
                        watchPercent = (int) _sqlStatement.getLong(_cursor_index_of_watchPercent);
                        contentPosition = _sqlStatement.getLong(_cursor_index_of_contentPosition);
                        lastWatchedTimestamp = _sqlStatement.getLong(_cursor_index_of_lastWatchedTimestamp);
                        object0 = new EpisodeWatchHistory(strEpisodeId, strSeriesId, strSeasonId, watchPercent, contentPosition, lastWatchedTimestamp);
                    } else {
                        // No history row exists for this episode, including whenever arg is null.
                        object0 = null;
                    }
                    return object0;
                } finally {
                    _sqlStatement.close();
                }
            case 2:
                SQLiteConnection supportDatabases2 = (SQLiteConnection) obj;

                episodeId = arg;
                // EXISTS always produces exactly one row holding 0 or 1. A call therefore yields
                // Boolean true or false, and the two null returns only cover a missing or NULL
                // result.
                SQLiteStatement _sqlStatement1 = supportDatabases2.prepare("SELECT EXISTS( SELECT 1 from episode_watch_history_table WHERE episodeId = ?)");
                try {
                    if (episodeId == null) {
                        _sqlStatement1.bindNull(1);
                    } else {
                        _sqlStatement1.bindText(1, episodeId);
                    }
                    // For a null arg the inner comparison matches nothing, so EXISTS gives 0 and
                    // the branch returns false rather than null.
                    if (_sqlStatement1.step()) {
                        if (_sqlStatement1.isNull(0)) {
                            return null;
                        }
                        // The boxed comparison turns 1 into true and 0 into false.
                        return (int) _sqlStatement1.getLong(0) != 0;
                    }
                    return null;
                } finally {
                    _sqlStatement1.close();
                }
            case 3:
                SQLiteConnection supportDatabases3 = (SQLiteConnection) obj;

                String catId = arg;
                // Reads the lock flag of one live category by its id. Unlike the other branches,
                // arg is bound with bindText without a null branch.
                SQLiteStatement __db_query2 = supportDatabases3.prepare("SELECT isLocked FROM liveCat_table WHERE id = ? LIMIT 1");
                try {
                    __db_query2.bindText(1, catId);
                    if (__db_query2.step()) {
                        // A stored 1 gives true, 0 gives false, and NULL gives null. A category id
                        // with no row also gives null, so callers must treat null as unknown
                        // rather than unlocked.
                        return __db_query2.isNull(0) ? null : (int) __db_query2.getLong(0) != 0;
                    }
                    return null;
                } finally {
                    __db_query2.close();
                }
            case 4:
                SQLiteConnection supportDatabases4 = (SQLiteConnection) obj;

                catId = arg;
                // Lists live channels of one category with a computed favourite flag. The
                // favourite conditions sit in the LEFT JOIN's ON clause, not in WHERE, so channels
                // without a matching settings row stay in the result with isFavorite 0. CAST turns
                // the integer channelId into text to match itemId, so channel 42 matches itemId
                // '42'. Ordering uses a stored custom order when present and falls back to
                // viewOrder. For example, channels with viewOrder 1, 3 and 5, where the third has
                // custom order '2', come out as 1, 2, 3.
                SQLiteStatement _sqlStatement2 = supportDatabases4.prepare(
                        "SELECT l.channelId, l.streamDisplayName, l.categoryId, l.streamIcon, l.viewOrder, l.tvArchive, l.hasEPG, l.streamUrl, l.epgChannelId, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as isFavorite FROM live_table l LEFT JOIN item_settings_table f ON f.itemId = CAST(l.channelId AS TEXT) " +
                                "  AND f.itemGroup = 'item_group_live_stream' " +
                                "  AND f.itemType = 'item_type_favourite' " +
                                "  AND f.itemValue = 'item_action_true' WHERE l.categoryId = ? ORDER BY COALESCE( " +
                                " CAST((SELECT itemValue FROM item_settings_table " +
                                "        WHERE itemId = CAST(l.channelId AS TEXT) " +
                                "        AND itemGroup = 'item_group_live_stream' " +
                                "        AND itemType = 'item_type_custom_order') AS REAL), " +
                                "  CAST(l.viewOrder AS REAL)) ASC");
                try {
                    // A null category id makes categoryId = NULL false for every row, so the list
                    // comes back empty.
                    if (catId == null) {
                        _sqlStatement2.bindNull(1);
                    } else {
                        _sqlStatement2.bindText(1, catId);
                    }
                    // These fixed positions mirror the explicit SELECT list, channelId at 0
                    // through isFavorite at 9. Adding or reordering a selected column requires
                    // updating them together.
                    final int _cursor_index_of_channelId1 = 0;
                    final int _cursor_index_of_streamDisplayName1 = 1;
                    final int _cursor_index_of_categoryId1 = 2;
                    final int _cursor_index_of_streamIcon1 = 3;
                    final int _cursor_index_of_viewOrder1 = 4;
                    final int _cursor_index_of_tvArchive1 = 5;
                    final int _cursor_index_of_hasEPG1 = 6;
                    final int _cursor_index_of_streamUrl1 = 7;
                    final int _cursor_index_of_epgChannelId1 = 8;
                    final int _cursor_index_of_isFavorite1 = 9;
                    // Starts empty, so a category with no channels returns an empty list, never
                    // null.
                    arrayList = new ArrayList<LiveStream>();
                    while (_sqlStatement2.step()) {
                        Integer _tmp;
                        // channelId, categoryId and viewOrder are nullable and read as boxed
                        // Integer, narrowed from long.
                        if (_sqlStatement2.isNull(_cursor_index_of_channelId1)) {
                            _tmp = null;
                        } else {
                            _tmp = (int) _sqlStatement2.getLong(_cursor_index_of_channelId1);
                        }
                        String streamDisplayName;
                        if (_sqlStatement2.isNull(_cursor_index_of_streamDisplayName1)) {
                            streamDisplayName = null;
                        } else {
                            streamDisplayName = _sqlStatement2.getText(_cursor_index_of_streamDisplayName1);
                        }
                        Integer categoryId;
                        if (_sqlStatement2.isNull(_cursor_index_of_categoryId1)) {
                            categoryId = null;
                        } else {
                            categoryId = (int) _sqlStatement2.getLong(_cursor_index_of_categoryId1);
                        }
                        String streamIcon;
                        if (_sqlStatement2.isNull(_cursor_index_of_streamIcon1)) {
                            streamIcon = null;
                        } else {
                            streamIcon = _sqlStatement2.getText(_cursor_index_of_streamIcon1);
                        }

                        Integer viewOrder;
                        if (_sqlStatement2.isNull(_cursor_index_of_viewOrder1)) {
                            viewOrder = null;
                        } else {
                            viewOrder = (int) _sqlStatement2.getLong(_cursor_index_of_viewOrder1);
                        }

                        // tvArchive and hasEPG are read straight into int without a null check,
                        // unlike the surrounding nullable columns.
                        final int _tmp_1 = (int) _sqlStatement2.getLong(_cursor_index_of_tvArchive1);
                        final int _tmp_2 = (int) _sqlStatement2.getLong(_cursor_index_of_hasEPG1);
                        String streamUrl;
                        if (_sqlStatement2.isNull(_cursor_index_of_streamUrl1)) {
                            streamUrl = null;
                        } else {
                            streamUrl = _sqlStatement2.getText(_cursor_index_of_streamUrl1);
                        }
                        String epgChannelId;
                        if (_sqlStatement2.isNull(_cursor_index_of_epgChannelId1)) {
                            epgChannelId = null;
                        } else {
                            epgChannelId = _sqlStatement2.getText(_cursor_index_of_epgChannelId1);
                        }
                        // The CASE expression only ever produces 0 or 1, so this column is never
                        // NULL and needs no check.
                        final int _tmp_3 = (int) _sqlStatement2.getLong(_cursor_index_of_isFavorite1);
                        // The constructor's arguments follow the same order as the SELECT list.
                        arrayList.add(new LiveStream(
                                _tmp, streamDisplayName, categoryId, streamIcon, viewOrder,
                                _tmp_1, _tmp_2, streamUrl, epgChannelId, _tmp_3
                        ));
                    }
                    return arrayList;
                } finally {
                    _sqlStatement2.close();
                }
            case 5:
                SQLiteConnection supportDatabases5 = (SQLiteConnection) obj;

                catId = arg;
                // Searches channel names by substring: arg is concatenated between two %
                // wildcards, so "news" becomes '%news%' and matches "World News 24". SQLite's
                // default LIKE ignores ASCII case. Any % or _ inside arg also acts as a wildcard.
                // No ORDER BY is given, so the query leaves row order unspecified.
                SQLiteStatement _sqlStatement3 = supportDatabases5.prepare("SELECT * FROM live_table WHERE streamDisplayName LIKE '%' || ? || '%'");
                try {
                    // For a null arg, '%' || NULL || '%' evaluates to NULL and LIKE NULL matches
                    // nothing, giving an empty list.
                    if (catId == null) {
                        _sqlStatement3.bindNull(1);
                    } else {
                        _sqlStatement3.bindText(1, catId);
                    }
                    // As in case 1, SELECT * fixes no column order in the query text, so every
                    // position is obtained by column name through e_2.n.
                    final int _cursor_index_of_channelId2 = e_2.n(_sqlStatement3, "channelId");
                    final int _cursor_index_of_streamDisplayName2 = e_2.n(_sqlStatement3, "streamDisplayName");
                    final int _cursor_index_of_categoryId2 = e_2.n(_sqlStatement3, "categoryId");
                    final int _cursor_index_of_streamIcon2 = e_2.n(_sqlStatement3, "streamIcon");
                    final int _cursor_index_of_viewOrder2 = e_2.n(_sqlStatement3, "viewOrder");
                    final int _cursor_index_of_tvArchive2 = e_2.n(_sqlStatement3, "tvArchive");
                    final int _cursor_index_of_hasEPG2 = e_2.n(_sqlStatement3, "hasEPG");
                    final int _cursor_index_of_streamUrl2 = e_2.n(_sqlStatement3, "streamUrl");
                    final int _cursor_index_of_epgChannelId2 = e_2.n(_sqlStatement3, "epgChannelId");
                    // Here isFavorite comes from a column named isFavorite in the selected row,
                    // whereas case 4 computes the flag from item_settings_table.
                    final int _cursor_index_of_isFavorite2 = e_2.n(_sqlStatement3, "isFavorite");
                    arrayList = new ArrayList<LiveStream>();
                    while (_sqlStatement3.step()) {
                        Integer strChannelId;
                        String strStreamDisplayName;
                        Integer strCategoryId;
                        String strStreamIcon;
                        Integer strViewOrder;
                        int tvArchive;
                        int hasEPG;
                        String streamUrl;
                        String strEpgChannelId;
                        int isFavorite;
                        if (_sqlStatement3.isNull(_cursor_index_of_channelId2)) {
                            strChannelId = null;
                        } else {
                            strChannelId = (int) _sqlStatement3.getLong(_cursor_index_of_channelId2);
                        }

                        if (_sqlStatement3.isNull(_cursor_index_of_streamDisplayName2)) {
                            strStreamDisplayName = null;
                        } else {
                            strStreamDisplayName = _sqlStatement3.getText(_cursor_index_of_streamDisplayName2);
                        }

                        if (_sqlStatement3.isNull(_cursor_index_of_categoryId2)) {
                            strCategoryId = null;
                        } else {
                            strCategoryId = (int) _sqlStatement3.getLong(_cursor_index_of_categoryId2);
                        }

                        if (_sqlStatement3.isNull(_cursor_index_of_streamIcon2)) {
                            strStreamIcon = null;
                        } else {
                            strStreamIcon = _sqlStatement3.getText(_cursor_index_of_streamIcon2);
                        }

                        if (_sqlStatement3.isNull(_cursor_index_of_viewOrder2)) {
                            strViewOrder = null;
                        } else {
                            strViewOrder = (int) _sqlStatement3.getLong(_cursor_index_of_viewOrder2);
                        }
                        tvArchive = (int) _sqlStatement3.getLong(_cursor_index_of_tvArchive2);
                        hasEPG = (int) _sqlStatement3.getLong(_cursor_index_of_hasEPG2);
                        if (_sqlStatement3.isNull(_cursor_index_of_streamUrl2)) {
                            streamUrl = null;
                        } else {
                            streamUrl = _sqlStatement3.getText(_cursor_index_of_streamUrl2);
                        }

                        if (_sqlStatement3.isNull(_cursor_index_of_epgChannelId2)) {
                            strEpgChannelId = null;
                        } else {
                            strEpgChannelId = _sqlStatement3.getText(_cursor_index_of_epgChannelId2);
                        }

                        // Read as int with no null check, like tvArchive and hasEPG.
                        isFavorite = (int) _sqlStatement3.getLong(_cursor_index_of_isFavorite2);
                        // The argument order matches case 4, so both branches build LiveStream the
                        // same way.
                        arrayList.add(new LiveStream(strChannelId, strStreamDisplayName, strCategoryId, strStreamIcon, strViewOrder, tvArchive, hasEPG, streamUrl, strEpgChannelId, isFavorite));
                    }
                    return arrayList;
                } finally {
                    _sqlStatement3.close();
                }
            case 6:
                SQLiteConnection supportDatabases6 = (SQLiteConnection) obj;

                catId = arg;
                // Searches movie titles by substring and computes two flags from two separate LEFT
                // JOINs on item_settings_table. Alias f looks for a favourite entry, alias w for a
                // watched entry, and each is limited to movie-stream rows whose value is
                // item_action_true. The filters sit in the ON clauses, so movies without settings
                // rows are kept with both flags 0. m.id is compared with itemId without a CAST,
                // unlike the live-stream join. The LIKE pattern behaves as in case 5, including
                // the empty result for a null arg.
                SQLiteStatement _sqlStatement4 = supportDatabases6.prepare(
                        "SELECT m.id, m.title, m.categoryId, m.icon, m.viewOrder, m.rating, m.streamUrl, m.containerExtension, m.added, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM movie_table m LEFT JOIN item_settings_table f ON f.itemId = m.id " +
                                "  AND f.itemGroup = 'item_group_movie_stream' " +
                                "  AND f.itemType = 'item_type_favourite' " +
                                "  AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = m.id " +
                                "  AND w.itemGroup = 'item_group_movie_stream' " +
                                "  AND w.itemType = 'item_type_movies_watched' " +
                                "  AND w.itemValue = 'item_action_true' WHERE m.title LIKE '%' || ? || '%'");
                try {
                    if (catId == null) {
                        _sqlStatement4.bindNull(1);
                    } else {
                        _sqlStatement4.bindText(1, catId);
                    }
                    // Positions mirror the explicit SELECT list, id at 0 through watched at 10.
                    // Case 7 uses the identical list and must be kept in step with it.
                    final int _cursor_index_of_id = 0;
                    final int _cursor_index_of_title = 1;
                    final int _cursor_index_of_categoryId3 = 2;
                    final int _cursor_index_of_icon = 3;
                    final int _cursor_index_of_viewOrder3 = 4;
                    final int _cursor_index_of_rating = 5;
                    final int _cursor_index_of_streamUrl3 = 6;
                    final int _cursor_index_of_containerExtension = 7;
                    final int _cursor_index_of_added = 8;
                    final int _cursor_index_of_favorite = 9;
                    final int _cursor_index_of_watched = 10;

                    // An empty list is returned when no title matches.
                    arrayList = new ArrayList<Movie>();
                    while (_sqlStatement4.step()) {
                        String id;
                        String title;
                        String categoryId1;
                        String icon;
                        String viewOrder1;
                        String rating1;
                        String streamUrl;
                        String containerExtension;
                        long addedTimestamp;
                        boolean isFavorite;
                        boolean isWatched;
                        // Every text column, including viewOrder and rating, is read as a nullable
                        // String.
                        if (_sqlStatement4.isNull(_cursor_index_of_id)) {
                            id = null;
                        } else {
                            id = _sqlStatement4.getText(_cursor_index_of_id);
                        }
                        if (_sqlStatement4.isNull(_cursor_index_of_title)) {
                            title = null;
                        } else {
                            title = _sqlStatement4.getText(_cursor_index_of_title);
                        }
                        if (_sqlStatement4.isNull(_cursor_index_of_categoryId3)) {
                            categoryId1 = null;
                        } else {
                            categoryId1 = _sqlStatement4.getText(_cursor_index_of_categoryId3);
                        }
                        if (_sqlStatement4.isNull(_cursor_index_of_icon)) {
                            icon = null;
                        } else {
                            icon = _sqlStatement4.getText(_cursor_index_of_icon);
                        }
                        if (_sqlStatement4.isNull(_cursor_index_of_viewOrder3)) {
                            viewOrder1 = null;
                        } else {
                            viewOrder1 = _sqlStatement4.getText(_cursor_index_of_viewOrder3);
                        }
                        if (_sqlStatement4.isNull(_cursor_index_of_rating)) {
                            rating1 = null;
                        } else {
                            rating1 = _sqlStatement4.getText(_cursor_index_of_rating);
                        }
                        if (_sqlStatement4.isNull(_cursor_index_of_streamUrl3)) {
                            streamUrl = null;
                        } else {
                            streamUrl = _sqlStatement4.getText(_cursor_index_of_streamUrl3);
                        }
                        if (_sqlStatement4.isNull(_cursor_index_of_containerExtension)) {
                            containerExtension = null;
                        } else {
                            containerExtension = _sqlStatement4.getText(_cursor_index_of_containerExtension);
                        }
                        // The added column is read as a long with no null check.
                        addedTimestamp = _sqlStatement4.getLong(_cursor_index_of_added);
                        // The CASE columns hold only 0 or 1, so comparing with 0 maps them
                        // straight to booleans.
                        isFavorite = (int) _sqlStatement4.getLong(_cursor_index_of_favorite) != 0;
                        isWatched = (int) _sqlStatement4.getLong(_cursor_index_of_watched) != 0;
                        // The Movie constructor takes the favourite and watched flags before
                        // containerExtension and the timestamp. Its argument order therefore
                        // differs from the SELECT order, and swapping the two pairs would compile
                        // but store the wrong values.
                        arrayList.add(new Movie(
                                id, title, categoryId1, icon, viewOrder1,
                                rating1, streamUrl, isFavorite, isWatched, containerExtension, addedTimestamp
                        ));
                    }
                    return arrayList;
                } finally {
                    _sqlStatement4.close();
                }
                case 7:
                SQLiteConnection supportDatabases7 = (SQLiteConnection) obj;
                catId = arg;
                // Selects the same columns and flags as case 6, filtered by exact category instead
                // of a title pattern. Sorting prefers a custom order stored in item_settings_table
                // and otherwise uses viewOrder. Both are cast to REAL so they compare as numbers:
                // text viewOrders '9' and '10' sort as 9 then 10, not as '10' before '9'. A movie
                // without a custom-order row gets NULL from the subquery, so COALESCE falls back
                // to its viewOrder.
                SQLiteStatement _sqlStatement5 = supportDatabases7.prepare(
                        "SELECT m.id, m.title, m.categoryId, m.icon, m.viewOrder, m.rating, m.streamUrl, m.containerExtension, m.added, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM movie_table m LEFT JOIN item_settings_table f ON f.itemId = m.id " +
                                "  AND f.itemGroup = 'item_group_movie_stream' " +
                                "  AND f.itemType = 'item_type_favourite' " +
                                "  AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = m.id " +
                                "  AND w.itemGroup = 'item_group_movie_stream' " +
                                "  AND w.itemType = 'item_type_movies_watched' " +
                                "  AND w.itemValue = 'item_action_true' WHERE m.categoryId = ? ORDER BY COALESCE( " +
                                " CAST((SELECT itemValue FROM item_settings_table " +
                                "        WHERE itemId = m.id " +
                                "        AND itemGroup = 'item_group_movie_stream' " +
                                "        AND itemType = 'item_type_custom_order') AS REAL), " +
                                "  CAST(m.viewOrder AS REAL)) ASC");
                try {
                    // A null category id matches no movie and yields an empty list.
                    if (catId == null) {
                        _sqlStatement5.bindNull(1);
                    } else {
                        _sqlStatement5.bindText(1, catId);
                    }
                    // These positions must match the SELECT list, which is identical to case 6.
                    final int _cursor_index_of_id1 = 0;
                    final int _cursor_index_of_title1 = 1;
                    final int _cursor_index_of_categoryId4 = 2;
                    final int _cursor_index_of_icon1 = 3;
                    final int _cursor_index_of_viewOrder4 = 4;
                    final int _cursor_index_of_rating1 = 5;
                    final int _cursor_index_of_streamUrl4 = 6;
                    final int _cursor_index_of_containerExtension1 = 7;
                    final int _cursor_index_of_added1 = 8;
                    final int _cursor_index_of_favorite1 = 9;
                    final int _cursor_index_of_watched1 = 10;
                    arrayList = new ArrayList<Movie>();
                    while (_sqlStatement5.step()) {
                        String id1;
                        String title1;
                        String categoryId2;
                        String icon1;
                        String viewOrder;
                        String rating;
                        String streamUrl1;
                        String containerExtension1;
                        long addedTimestamp1;
                        boolean isFavorite1;
                        boolean isWatched1;
                        if (_sqlStatement5.isNull(_cursor_index_of_id1)) {
                            id1 = null;
                        } else {
                            id1 = _sqlStatement5.getText(_cursor_index_of_id1);
                        }
                        if (_sqlStatement5.isNull(_cursor_index_of_title1)) {
                            title1 = null;
                        } else {
                            title1 = _sqlStatement5.getText(_cursor_index_of_title1);
                        }
                        if (_sqlStatement5.isNull(_cursor_index_of_categoryId4)) {
                            categoryId2 = null;
                        } else {
                            categoryId2 = _sqlStatement5.getText(_cursor_index_of_categoryId4);
                        }
                        if (_sqlStatement5.isNull(_cursor_index_of_icon1)) {
                            icon1 = null;
                        } else {
                            icon1 = _sqlStatement5.getText(_cursor_index_of_icon1);
                        }
                        if (_sqlStatement5.isNull(_cursor_index_of_viewOrder4)) {
                            viewOrder = null;
                        } else {
                            viewOrder = _sqlStatement5.getText(_cursor_index_of_viewOrder4);
                        }
                        if (_sqlStatement5.isNull(_cursor_index_of_rating1)) {
                            rating = null;
                        } else {
                            rating = _sqlStatement5.getText(_cursor_index_of_rating1);
                        }
                        if (_sqlStatement5.isNull(_cursor_index_of_streamUrl4)) {
                            streamUrl1 = null;
                        } else {
                            streamUrl1 = _sqlStatement5.getText(_cursor_index_of_streamUrl4);
                        }
                        if (_sqlStatement5.isNull(_cursor_index_of_containerExtension1)) {
                            containerExtension1 = null;
                        } else {
                            containerExtension1 = _sqlStatement5.getText(_cursor_index_of_containerExtension1);
                        }
                        // The added column is read as a long with no null check, as in case 6.
                        addedTimestamp1 = _sqlStatement5.getLong(_cursor_index_of_added1);
                        isFavorite1 = (int) _sqlStatement5.getLong(_cursor_index_of_favorite1) != 0;
                        isWatched1 = (int) _sqlStatement5.getLong(_cursor_index_of_watched1) != 0;
                        // The same constructor order as case 6 applies: flags first, then
                        // containerExtension and the timestamp.
                        arrayList.add(new Movie(
                                id1, title1, categoryId2, icon1, viewOrder,
                                rating, streamUrl1, isFavorite1, isWatched1, containerExtension1, addedTimestamp1
                        ));
                    }
                    // The list holds rows in the ORDER BY sequence, so callers receive movies
                    // already sorted.
                    return arrayList;
                } finally {
                    _sqlStatement5.close();
                }
            case 8:
                SQLiteConnection supportDatabases8 = (SQLiteConnection) obj;
                catId = arg;
                // COUNT(*) always returns one row, even when nothing matches. A category with no
                // movies therefore yields 0, not null, and so does a null arg, since categoryId =
                // NULL matches nothing.
                SQLiteStatement _sqlStatement6 = supportDatabases8.prepare("SELECT COUNT(*) FROM movie_table WHERE categoryId = ?");
                try {
                    if (catId == null) {
                        _sqlStatement6.bindNull(1);
                    } else {
                        _sqlStatement6.bindText(1, catId);
                    }
                    // The nested conditional returns null only if step fails or the count is NULL,
                    // neither of which COUNT(*) produces. The long count is narrowed to int.
                    Integer result = _sqlStatement6.step() ? _sqlStatement6.isNull(0) ? null
                            : (int) _sqlStatement6.getLong(0) : null;
                    return result;
                } finally {
                    _sqlStatement6.close();
                }
            case 9:
                SQLiteConnection supportDatabases9 = (SQLiteConnection) obj;
                catId = arg;
                // Searches series titles by substring, with favourite and watched flags from two
                // LEFT JOINs on item_settings_table, as in case 6 but for series-stream settings.
                // Here the watched type is item_type_series_watched. The cast column is quoted
                // with backticks because CAST is an SQL keyword. The pattern semantics,
                // case-insensitive ASCII matching and the empty result for a null arg are the same
                // as in case 5.
                SQLiteStatement _sqlStatement7 = supportDatabases9.prepare(
                        "SELECT s.id, s.title, s.icon, s.categoryId, s.genre, s.plot, s.`cast`, s.rating, s.director, s.releaseDate, s.viewOrder, s.lastModified, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM series_table s LEFT JOIN item_settings_table f ON f.itemId = s.id " +
                                "  AND f.itemGroup = 'item_group_series_stream' " +
                                "  AND f.itemType = 'item_type_favourite' " +
                                "  AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = s.id " +
                                "  AND w.itemGroup = 'item_group_series_stream' " +
                                "  AND w.itemType = 'item_type_series_watched' " +
                                "  AND w.itemValue = 'item_action_true' WHERE s.title LIKE '%' || ? || '%'");

                try {
                    // Binding NULL keeps the statement valid; the NULL pattern then matches no
                    // series.
                    if (catId == null) {
                        _sqlStatement7.bindNull(1);
                    } else {
                        _sqlStatement7.bindText(1, catId);
                    }
                    // Fourteen positions mirror the SELECT list, id at 0 through watched at 13.
                    // Case 10 reuses this layout.
                    final int _cursor_index_of_id2 = 0;
                    final int _cursor_index_of_title2 = 1;
                    final int _cursor_index_of_icon2 = 2;
                    final int _cursor_index_of_categoryId5 = 3;
                    final int _cursor_index_of_genre = 4;
                    final int _cursor_index_of_plot = 5;
                    final int _cursor_index_of_cast_ = 6;
                    final int _cursor_index_of_rating2 = 7;
                    final int _cursor_index_of_director = 8;
                    final int _cursor_index_of_releaseDate = 9;
                    final int _cursor_index_of_viewOrder5 = 10;
                    final int _cursor_index_of_lastModified = 11;
                    final int _cursor_index_of_favorite2 = 12;
                    final int _cursor_index_of_watched2 = 13;
                    arrayList = new ArrayList<Series>();

                    while (_sqlStatement7.step()) {
                        String id2;
                        String title2;
                        String icon2;
                        String categoryId3;
                        String genre;
                        String plot;
                        String cast;
                        String rating2;
                        String director;
                        String releaseDate;
                        int viewOrder2;
                        String lastModified;
                        boolean isFavorite2;
                        boolean isWatched2;
                        if (_sqlStatement7.isNull(_cursor_index_of_id2)) {
                            id2 = null;
                        } else {
                            id2 = _sqlStatement7.getText(_cursor_index_of_id2);
                        }
                        if (_sqlStatement7.isNull(_cursor_index_of_title2)) {
                            title2 = null;
                        } else {
                            title2 = _sqlStatement7.getText(_cursor_index_of_title2);
                        }
                        if (_sqlStatement7.isNull(_cursor_index_of_icon2)) {
                            icon2 = null;
                        } else {
                            icon2 = _sqlStatement7.getText(_cursor_index_of_icon2);
                        }
                        if (_sqlStatement7.isNull(_cursor_index_of_categoryId5)) {
                            categoryId3 = null;
                        } else {
                            categoryId3 = _sqlStatement7.getText(_cursor_index_of_categoryId5);
                        }
                        if (_sqlStatement7.isNull(_cursor_index_of_genre)) {
                            genre = null;
                        } else {
                            genre = _sqlStatement7.getText(_cursor_index_of_genre);
                        }
                        if (_sqlStatement7.isNull(_cursor_index_of_plot)) {
                            plot = null;
                        } else {
                            plot = _sqlStatement7.getText(_cursor_index_of_plot);
                        }
                        if (_sqlStatement7.isNull(_cursor_index_of_cast_)) {
                            cast = null;
                        } else {
                            cast = _sqlStatement7.getText(_cursor_index_of_cast_);
                        }
                        if (_sqlStatement7.isNull(_cursor_index_of_rating2)) {
                            rating2 = null;
                        } else {
                            rating2 = _sqlStatement7.getText(_cursor_index_of_rating2);
                        }
                        if (_sqlStatement7.isNull(_cursor_index_of_director)) {
                            director = null;
                        } else {
                            director = _sqlStatement7.getText(_cursor_index_of_director);
                        }
                        if (_sqlStatement7.isNull(_cursor_index_of_releaseDate)) {
                            releaseDate = null;
                        } else {
                            releaseDate = _sqlStatement7.getText(_cursor_index_of_releaseDate);
                        }
                        // viewOrder is read into a primitive int with no null check, unlike
                        // movies, where viewOrder is nullable text.
                        viewOrder2 = (int) _sqlStatement7.getLong(_cursor_index_of_viewOrder5);
                        if (_sqlStatement7.isNull(_cursor_index_of_lastModified)) {
                            lastModified = null;
                        } else {
                            lastModified = _sqlStatement7.getText(_cursor_index_of_lastModified);
                        }
                        // Each CASE flag is 0 or 1 and becomes a boolean.
                        isFavorite2 = (int) _sqlStatement7.getLong(_cursor_index_of_favorite2) != 0;
                        isWatched2 = (int) _sqlStatement7.getLong(_cursor_index_of_watched2) != 0;
                        // The Series constructor takes the two flags before lastModified, even
                        // though lastModified is column 11 and the flags are 12 and 13.
                        arrayList.add(new Series(
                                id2, title2, icon2, categoryId3, genre,
                                plot, cast, rating2, director, releaseDate,
                                viewOrder2, isFavorite2, isWatched2, lastModified
                        ));
                    }
                    return arrayList;
                } finally {
                    _sqlStatement7.close();
                }
            case 10:
                SQLiteConnection supportDatabases10 = (SQLiteConnection) obj;
                catId = arg;
                // Lists the series of one category with the same columns and flags as case 9.
                // Sorting uses a series-stream custom order from item_settings_table when one
                // exists, otherwise viewOrder, both as REAL. A series with custom order '0.5'
                // therefore sorts before one with viewOrder 1, and series without a custom-order
                // row fall back to viewOrder through COALESCE.
                SQLiteStatement _sqlStatement8 = supportDatabases10.prepare("SELECT s.id, s.title, s.icon, s.categoryId, s.genre, s.plot, s.`cast`, s.rating, s.director, s.releaseDate, s.viewOrder, s.lastModified, CASE WHEN f.itemId IS NOT NULL THEN 1 ELSE 0 END as favorite, CASE WHEN w.itemId IS NOT NULL THEN 1 ELSE 0 END as watched FROM series_table s LEFT JOIN item_settings_table f ON f.itemId = s.id " +
                        "  AND f.itemGroup = 'item_group_series_stream' " +
                        "  AND f.itemType = 'item_type_favourite' " +
                        "  AND f.itemValue = 'item_action_true' LEFT JOIN item_settings_table w ON w.itemId = s.id " +
                        "  AND w.itemGroup = 'item_group_series_stream' " +
                        "  AND w.itemType = 'item_type_series_watched' " +
                        "  AND w.itemValue = 'item_action_true' WHERE s.categoryId = ? ORDER BY COALESCE( " +
                        " CAST((SELECT itemValue FROM item_settings_table " +
                        "        WHERE itemId = s.id " +
                        "        AND itemGroup = 'item_group_series_stream' " +
                        "        AND itemType = 'item_type_custom_order') AS REAL), " +
                        "  CAST(s.viewOrder AS REAL)) ASC");

                try {
                    if (catId == null) {
                        _sqlStatement8.bindNull(1);
                    } else {
                        _sqlStatement8.bindText(1, catId);
                    }
                    // Same fourteen positions as case 9; both must change together if the SELECT
                    // list changes.
                    final int _cursor_index_of_id3 = 0;
                    final int _cursor_index_of_title3 = 1;
                    final int _cursor_index_of_icon3 = 2;
                    final int _cursor_index_of_categoryId6 = 3;
                    final int _cursor_index_of_genre1 = 4;
                    final int _cursor_index_of_plot1 = 5;
                    final int _cursor_index_of_cast_1 = 6;
                    final int _cursor_index_of_rating3 = 7;
                    final int _cursor_index_of_director1 = 8;
                    final int _cursor_index_of_releaseDate1 = 9;
                    final int _cursor_index_of_viewOrder6 = 10;
                    final int _cursor_index_of_lastModified1 = 11;
                    final int _cursor_index_of_favorite3 = 12;
                    final int _cursor_index_of_watched3 = 13;
                    arrayList = new ArrayList<Series>();

                    while (_sqlStatement8.step()) {
                        String id3;
                        String title3;
                        String icon3;
                        String categoryId4;
                        String genre1;
                        String plot1;
                        String cast_;
                        String rating3;
                        String director1;
                        String releaseDate1;
                        int viewOrder3;
                        String lastModified1;
                        boolean isFavorite3;
                        boolean isWatched3;
                        if (_sqlStatement8.isNull(_cursor_index_of_id3)) {
                            id3 = null;
                        } else {
                            id3 = _sqlStatement8.getText(_cursor_index_of_id3);
                        }
                        if (_sqlStatement8.isNull(_cursor_index_of_title3)) {
                            title3 = null;
                        } else {
                            title3 = _sqlStatement8.getText(_cursor_index_of_title3);
                        }
                        if (_sqlStatement8.isNull(_cursor_index_of_icon3)) {
                            icon3 = null;
                        } else {
                            icon3 = _sqlStatement8.getText(_cursor_index_of_icon3);
                        }
                        if (_sqlStatement8.isNull(_cursor_index_of_categoryId6)) {
                            categoryId4 = null;
                        } else {
                            categoryId4 = _sqlStatement8.getText(_cursor_index_of_categoryId6);
                        }
                        if (_sqlStatement8.isNull(_cursor_index_of_genre1)) {
                            genre1 = null;
                        } else {
                            genre1 = _sqlStatement8.getText(_cursor_index_of_genre1);
                        }
                        if (_sqlStatement8.isNull(_cursor_index_of_plot1)) {
                            plot1 = null;
                        } else {
                            plot1 = _sqlStatement8.getText(_cursor_index_of_plot1);
                        }
                        if (_sqlStatement8.isNull(_cursor_index_of_cast_1)) {
                            cast_ = null;
                        } else {
                            cast_ = _sqlStatement8.getText(_cursor_index_of_cast_1);
                        }
                        if (_sqlStatement8.isNull(_cursor_index_of_rating3)) {
                            rating3 = null;
                        } else {
                            rating3 = _sqlStatement8.getText(_cursor_index_of_rating3);
                        }
                        if (_sqlStatement8.isNull(_cursor_index_of_director1)) {
                            director1 = null;
                        } else {
                            director1 = _sqlStatement8.getText(_cursor_index_of_director1);
                        }
                        if (_sqlStatement8.isNull(_cursor_index_of_releaseDate1)) {
                            releaseDate1 = null;
                        } else {
                            releaseDate1 = _sqlStatement8.getText(_cursor_index_of_releaseDate1);
                        }
                        // viewOrder is again read without a null check into an int.
                        viewOrder3 = (int) _sqlStatement8.getLong(_cursor_index_of_viewOrder6);
                        if (_sqlStatement8.isNull(_cursor_index_of_lastModified1)) {
                            lastModified1 = null;
                        } else {
                            lastModified1 = _sqlStatement8.getText(_cursor_index_of_lastModified1);
                        }
                        isFavorite3 = (int) _sqlStatement8.getLong(_cursor_index_of_favorite3) != 0;
                        isWatched3 = (int) _sqlStatement8.getLong(_cursor_index_of_watched3) != 0;
                        // lastModified comes last, after the flags, as in case 9.
                        arrayList.add(new Series(
                                id3, title3, icon3, categoryId4, genre1,
                                plot1, cast_, rating3, director1, releaseDate1,
                                viewOrder3, isFavorite3, isWatched3, lastModified1
                        ));
                    }
                    // Rows arrive in the ORDER BY sequence, so the list is already sorted for
                    // display.
                    return arrayList;
                } finally {
                    _sqlStatement8.close();
                }
            default:
                // Reached for every kind outside 0 to 10. It counts the series in one category, so
                // a category holding three series returns 3, and an unknown or null category
                // returns 0.
                SQLiteConnection _connection9 = (SQLiteConnection) obj;
                catId = arg;
                SQLiteStatement _sqlStatement9 = _connection9.prepare("SELECT COUNT(*) FROM series_table WHERE categoryId = ?");

                try {
                    if (catId == null) {
                        _sqlStatement9.bindNull(1);
                    } else {
                        _sqlStatement9.bindText(1, catId);
                    }
                    Integer _tmp_5;
                    // COUNT(*) always yields one non-null row, so the two null assignments are
                    // defensive only and a normal call returns the count narrowed to int.
                    if (_sqlStatement9.step()) {
                        if (_sqlStatement9.isNull(0)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = (int)_sqlStatement9.getLong(0);
                        }
                    } else {
                        _tmp_5 = null;
                    }

                    return (Integer)_tmp_5;
                } finally {
                    _sqlStatement9.close();
                }
        }
    }
}
