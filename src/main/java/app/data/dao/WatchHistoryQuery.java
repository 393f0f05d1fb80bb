/*
 * Runs one watch-history statement, chosen by queryIndex, when invoke receives an open
 * SQLiteConnection, and binds the two stored keys as its parameters. Mode 0 lists the episode
 * history for a series and season, newest first. Modes 1 to 3 look up watch_history_table by
 * content id and type, returning the resume position, an existence flag, or the full row, and any
 * other index deletes the matching rows. Each mode prepares its own statement and closes it in
 * finally. The constructor names the keys contentId and contentType, but mode 0 binds them as
 * seriesId and seasonId.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.data.model.WatchHistory;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WatchHistoryQuery implements Function1 {
    public final int queryIndex;
    /**
     * Bound to the first placeholder in every mode: contentId, or seriesId in mode 0.
     */
    public final String firstKey;
    /**
     * Bound to the second placeholder: contentType, or seasonId in mode 0.
     */
    public final String secondKey;

    /**
     * The query selector comes last, after the two keys.
     */
    public WatchHistoryQuery(final String contentId, final String contentType, final int queryIndex) {
        this.queryIndex = queryIndex;
        this.firstKey = contentId;
        this.secondKey = contentType;
    }

    /**
     * param must be a SQLiteConnection. Depending on the mode, the result is a list, a Long, a
     * Boolean, a WatchHistory, null, or Unit.
     */
    @Override
    public final Object invoke(final Object param) {
        switch (this.queryIndex) {
            case 0: {
                final SQLiteConnection db = (SQLiteConnection) param;
                final String seriesId = this.firstKey;
                final String seasonId = this.secondKey;
                // DESC puts the most recently watched episode first. When nothing matches, the
                // list is empty rather than null.
                final String sql = "SELECT * FROM episode_watch_history_table WHERE seriesId = ? and seasonId = ? ORDER BY lastWatchedTimestamp DESC";
                final SQLiteStatement _stmt = db.prepare(sql);
                try {
                    // Both keys can bind as SQL NULL here, and NULL never satisfies equality, so a
                    // null key always gives an empty list.
                    if (seriesId == null) _stmt.bindNull(1);
                    else _stmt.bindText(1, seriesId);
                    if (seasonId == null) _stmt.bindNull(2);
                    else _stmt.bindText(2, seasonId);
                    final int _columnIndexOfEpisodeId = com.bumptech.glide.e_2.n(_stmt, "episodeId");
                    final int _columnIndexOfSeriesId = com.bumptech.glide.e_2.n(_stmt, "seriesId");
                    final int _columnIndexOfSeasonId = com.bumptech.glide.e_2.n(_stmt, "seasonId");
                    final int _columnIndexOfWatchPercent = com.bumptech.glide.e_2.n(_stmt, "watchPercent");
                    final int _columnIndexOfContentPosition = com.bumptech.glide.e_2.n(_stmt, "contentPosition");
                    final int _columnIndexOfLastWatchedTimestamp = com.bumptech.glide.e_2.n(_stmt, "lastWatchedTimestamp");
                    final ArrayList _result = new ArrayList<>();
                    while (_stmt.step()) {
                        final String _tmpEpisodeId;
                        if (_stmt.isNull(_columnIndexOfEpisodeId)) _tmpEpisodeId = null;
                        else _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);

                        final String _tmpSeriesId;
                        if (_stmt.isNull(_columnIndexOfSeriesId)) _tmpSeriesId = null;
                        else _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId);

                        final String _tmpSeasonId;
                        if (_stmt.isNull(_columnIndexOfSeasonId)) _tmpSeasonId = null;
                        else _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId);

                        // The numeric columns are read with no null checks, and watchPercent is
                        // narrowed to int.
                        final int _tmpWatchPercent = (int) _stmt.getLong(_columnIndexOfWatchPercent);
                        final long _tmpContentPosition = _stmt.getLong(_columnIndexOfContentPosition);
                        final long _tmpLastWatchedTimestamp = _stmt.getLong(_columnIndexOfLastWatchedTimestamp);

                        _result.add(new EpisodeWatchHistory(_tmpEpisodeId, _tmpSeriesId, _tmpSeasonId, _tmpWatchPercent, _tmpContentPosition, _tmpLastWatchedTimestamp));
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 1: {
                final SQLiteConnection db = (SQLiteConnection) param;
                final String contentType = this.secondKey;

                // Only partly watched rows qualify, because 0 and 100 are both excluded: a row at
                // 45 returns its position, while a row at 100 returns null.
                final String sql = "SELECT contentPosition FROM watch_history_table WHERE contentId = ? AND contentType = ? AND watchPercent > 0 AND watchPercent < 100 LIMIT 1";
                final SQLiteStatement _stmt = db.prepare(sql);
                try {
                    final String contentId = this.firstKey;

                    // In this mode only contentId is null-checked; contentType goes straight to
                    // bindText.
                    if (contentId == null) _stmt.bindNull(1);
                    else _stmt.bindText(1, contentId);
                    _stmt.bindText(2, contentType);
                    final Long _result;
                    if (_stmt.step()) {
                        final Long _tmp;
                        // A missing row and a NULL position both give null, so the two cases look
                        // the same to the caller.
                        if (_stmt.isNull(0)) _tmp = null;
                        else _tmp = Long.valueOf(_stmt.getLong(0));
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 2: {
                final SQLiteConnection db = (SQLiteConnection) param;
                final String contentType = this.secondKey;

                // There is no LIMIT here because EXISTS stops at the first match anyway.
                final String sql = "SELECT EXISTS(SELECT 1 FROM watch_history_table WHERE contentId = ? AND contentType = ?)";
                final SQLiteStatement _stmt = db.prepare(sql);
                try {
                    final String contentId = this.firstKey;

                    if (contentId == null) _stmt.bindNull(1);
                    else _stmt.bindText(1, contentId);
                    _stmt.bindText(2, contentType);
                    final Boolean _result;
                    if (_stmt.step()) {
                        final Integer _tmp;
                        if (_stmt.isNull(0)) _tmp = null;
                        else _tmp = (int) _stmt.getLong(0);
                        // A value of 1 gives TRUE and 0 gives FALSE; null is returned only when no
                        // row came back.
                        _result = _tmp == null ? null : Boolean.valueOf(_tmp != 0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 3: {
                final SQLiteConnection db = (SQLiteConnection) param;
                final String contentType = this.secondKey;
                final String _sql = "SELECT * FROM watch_history_table WHERE contentId = ? AND contentType = ? LIMIT 1";
                final SQLiteStatement _stmt = db.prepare(_sql);
                try {
                    final String contentId = this.firstKey;
                    if (contentId == null) _stmt.bindNull(1);
                    else _stmt.bindText(1, contentId);

                    // Unlike modes 1 and 2, both keys can bind as NULL in this mode.
                    if (contentType == null) _stmt.bindNull(2);
                    else _stmt.bindText(2, contentType);
                    // These fifteen positions are all obtained before the single step below.
                    final int _columnIndexOfId = com.bumptech.glide.e_2.n(_stmt, "id");
                    final int _columnIndexOfContentId = com.bumptech.glide.e_2.n(_stmt, "contentId");
                    final int _columnIndexOfTitle = com.bumptech.glide.e_2.n(_stmt, "title");
                    final int _columnIndexOfCategoryId = com.bumptech.glide.e_2.n(_stmt, "categoryId");
                    final int _columnIndexOfBackdrop = com.bumptech.glide.e_2.n(_stmt, "backdrop");
                    final int _columnIndexOfIcon = com.bumptech.glide.e_2.n(_stmt, "icon");
                    final int _columnIndexOfRating = com.bumptech.glide.e_2.n(_stmt, "rating");
                    final int _columnIndexOfGenre = com.bumptech.glide.e_2.n(_stmt, "genre");
                    final int _columnIndexOfContentType = com.bumptech.glide.e_2.n(_stmt, "contentType");
                    final int _columnIndexOfWatchPercent = com.bumptech.glide.e_2.n(_stmt, "watchPercent");
                    final int _columnIndexOfContentPosition = com.bumptech.glide.e_2.n(_stmt, "contentPosition");
                    final int _columnIndexOfLastWatchedTimestamp = com.bumptech.glide.e_2.n(_stmt, "lastWatchedTimestamp");
                    final int _columnIndexOfLastEpisodeId = com.bumptech.glide.e_2.n(_stmt, "lastEpisodeId");
                    final int _columnIndexOfSeasonId = com.bumptech.glide.e_2.n(_stmt, "seasonId");
                    final int _columnIndexOfEpisodeNum = com.bumptech.glide.e_2.n(_stmt, "episodeNum");
                    final WatchHistory _result;
                    // Only the first matching row is read, because of LIMIT 1.
                    if (_stmt.step()) {
                        final String _tmpContentId;
                        if (_stmt.isNull(_columnIndexOfContentId)) _tmpContentId = null;
                        else _tmpContentId = _stmt.getText(_columnIndexOfContentId);
                        final String _tmpTitle;
                        if (_stmt.isNull(_columnIndexOfTitle)) _tmpTitle = null;
                        else _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                        final String _tmpCategoryId;
                        if (_stmt.isNull(_columnIndexOfCategoryId)) _tmpCategoryId = null;
                        else _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
                        final String _tmpBackdrop;
                        if (_stmt.isNull(_columnIndexOfBackdrop)) _tmpBackdrop = null;
                        else _tmpBackdrop = _stmt.getText(_columnIndexOfBackdrop);
                        final String _tmpIcon;
                        if (_stmt.isNull(_columnIndexOfIcon)) _tmpIcon = null;
                        else _tmpIcon = _stmt.getText(_columnIndexOfIcon);
                        final String _tmpRating;
                        if (_stmt.isNull(_columnIndexOfRating)) _tmpRating = null;
                        else _tmpRating = _stmt.getText(_columnIndexOfRating);
                        final String _tmpGenre;
                        if (_stmt.isNull(_columnIndexOfGenre)) _tmpGenre = null;
                        else _tmpGenre = _stmt.getText(_columnIndexOfGenre);
                        final String _tmpContentType;
                        if (_stmt.isNull(_columnIndexOfContentType)) _tmpContentType = null;
                        else _tmpContentType = _stmt.getText(_columnIndexOfContentType);
                        final int _tmpWatchPercent = (int) _stmt.getLong(_columnIndexOfWatchPercent);
                        final long _tmpLastWatchedTimestamp = _stmt.getLong(_columnIndexOfLastWatchedTimestamp);
                        // Ten columns go into the constructor; id, contentPosition, lastEpisodeId,
                        // seasonId and episodeNum are applied afterwards through setters.
                        final WatchHistory _entity = new WatchHistory(_tmpContentId, _tmpTitle, _tmpCategoryId, _tmpBackdrop, _tmpIcon, _tmpRating, _tmpGenre, _tmpContentType, _tmpWatchPercent, _tmpLastWatchedTimestamp);
                        // Here id is read as a long with no null check, unlike ItemSettingsQuery,
                        // which narrows its id to int.
                        _entity.setId(_stmt.getLong(_columnIndexOfId));
                        final long _tmpContentPosition = _stmt.getLong(_columnIndexOfContentPosition);
                        _entity.setContentPosition(_tmpContentPosition);
                        final String _tmpLastEpisodeId;
                        if (_stmt.isNull(_columnIndexOfLastEpisodeId)) _tmpLastEpisodeId = null;
                        else _tmpLastEpisodeId = _stmt.getText(_columnIndexOfLastEpisodeId);
                        _entity.setLastEpisodeId(_tmpLastEpisodeId);
                        final java.lang.String _tmpSeasonId;
                        if (_stmt.isNull(_columnIndexOfSeasonId)) _tmpSeasonId = null;
                        else _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId);
                        _entity.setSeasonId(_tmpSeasonId);
                        final java.lang.String _tmpEpisodeNum;
                        if (_stmt.isNull(_columnIndexOfEpisodeNum)) _tmpEpisodeNum = null;
                        else _tmpEpisodeNum = _stmt.getText(_columnIndexOfEpisodeNum);
                        _entity.setEpisodeNum(_tmpEpisodeNum);
                        _result = _entity;
                    } else {
                        // When no row matches, the result is null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Deletes every row matching both keys; the step result is not checked, and Unit is
            // returned even when nothing was deleted.
            default: {

                final SQLiteConnection db = (SQLiteConnection) param;
                final String contentType = this.secondKey;

                final String sql = "DELETE FROM watch_history_table WHERE contentId = ? AND contentType = ?";
                final SQLiteStatement _stmt = db.prepare(sql);
                try {
                    final String contentId = this.firstKey;

                    if (contentId == null) _stmt.bindNull(1);
                    else _stmt.bindText(1, contentId);
                    // Both keys may bind as NULL, and a NULL key deletes nothing because equality
                    // with NULL is never true.
                    if (contentType == null) _stmt.bindNull(2);
                    else _stmt.bindText(2, contentType);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return Unit.INSTANCE;
            }

        }

    }
}
