/*
 * Implements one Room EntityInsertAdapter for eleven entity types. Kind chooses both the SQL in
 * createQuery and the binding in bind, so the two switches must keep the same kind numbers and the
 * same column order. Every statement is INSERT OR REPLACE, so a row that conflicts with a stored
 * key replaces it instead of failing. bind takes an untyped entity and casts it to the class of
 * its kind. The helpers text, number and flag write SQL NULL for null values, while channel and
 * category bind leading column sets that two entity types each share.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.evdenix.app.data.model.EpisodeWatchHistory;
import com.evdenix.app.data.model.ItemSettings;
import com.evdenix.app.data.model.LiveCategory;
import com.evdenix.app.data.model.LiveStream;
import com.evdenix.app.data.model.LiveStreamHistory;
import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.MovieCategory;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.data.model.SeriesCategory;
import com.evdenix.app.data.model.WatchHistory;
import com.evdenix.app.data.model.epg.EpgProgram;

/**
 * Room's insert adapter of one entity, chosen by kind: 0 ItemSettings, 1 EpisodeWatchHistory,
 * 2 LiveStream, 3 LiveCategory, 4 LiveStreamHistory, 5 MovieCategory, 6 Movie, 7 SeriesCategory,
 * 8 Series, 9 WatchHistory, 10 EpgProgram. A row whose key is already stored is replaced.
 */
public class InsertAdapter extends EntityInsertAdapter<Object> {
    /**
     * 0 to 9 each choose one type; any other value, 10 included, falls to the EPG program branch
     * in both switches.
     */
    public final int kind;

    public InsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id bound as 0 into NULL before it reaches the table, while
                // a non-zero id is written as given and replaces the row stored under it; kind 9
                // and the default use the same form.
                return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`itemId`,`itemGroup`,`itemType`,`itemValue`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `episode_watch_history_table` (`episodeId`,`seriesId`,`seasonId`,`watchPercent`,`contentPosition`,`lastWatchedTimestamp`) VALUES (?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `live_table` (`channelId`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`epgChannelId`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryName`,`viewOrder`,`isLocked`,`parent`,`categoryIcon`,`streamCount`,`isAdult`) VALUES (?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `live_stream_history_table` (`channelId`,`streamDisplayName`,`categoryId`,`streamIcon`,`viewOrder`,`tvArchive`,`hasEPG`,`streamUrl`,`lastOpenedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `movie_Cat_table` (`catId`,`catName`,`isLocked`,`catOrder`,`parentId`,`categoryIcon`,`streamCount`,`isAdult`) VALUES (?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `movie_table` (`id`,`title`,`categoryId`,`icon`,`viewOrder`,`rating`,`streamUrl`,`containerExtension`,`added`,`favorite`,`watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `seriesCat_table` (`catId`,`catName`,`isLocked`,`catOrder`,`parentId`,`categoryIcon`,`streamCount`,`isAdult`) VALUES (?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `series_table` (`id`,`title`,`icon`,`categoryId`,`genre`,`plot`,`cast`,`rating`,`director`,`releaseDate`,`viewOrder`,`lastModified`,`favorite`,`watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `watch_history_table` (`id`,`contentId`,`title`,`categoryId`,`backdrop`,`icon`,`rating`,`genre`,`contentType`,`watchPercent`,`contentPosition`,`lastWatchedTimestamp`,`lastEpisodeId`,`seasonId`,`episodeNum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `epg_program_table` (`id`,`channelId`,`title`,`description`,`startTimestamp`,`stopTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SQLiteStatement s, Object entity) {
        switch (kind) {
            case 0: {
                ItemSettings e = (ItemSettings) entity;
                // An id of 0 becomes NULL through the query's nullif.
                s.bindLong(1, e.id);
                text(s, 2, e.itemId);
                text(s, 3, e.itemGroup);
                text(s, 4, e.itemType);
                text(s, 5, e.itemValue);
                number(s, 6, e.timestamp);
                return;
            }
            case 1: {
                EpisodeWatchHistory e = (EpisodeWatchHistory) entity;
                text(s, 1, e.episodeId);
                text(s, 2, e.seriesId);
                text(s, 3, e.seasonId);
                s.bindLong(4, e.watchPercent);
                s.bindLong(5, e.contentPosition);
                s.bindLong(6, e.lastWatchedTimestamp);
                return;
            }
            case 2: {
                LiveStream e = (LiveStream) entity;
                // Columns 1 to 8 are shared with LiveStreamHistory through channel; only columns 9
                // and 10 are specific to live_table.
                channel(s, e.channelId, e.streamDisplayName, e.categoryId, e.streamIcon, e.viewOrder, e.tvArchive, e.hasEPG, e.streamUrl);
                text(s, 9, e.epgChannelId);
                // isFavorite is an int written as is; CategoryAdapter shows the favourite mark
                // when it is 1.
                s.bindLong(10, e.isFavorite);
                return;
            }
            case 3: {
                LiveCategory e = (LiveCategory) entity;
                // LiveCategory keeps viewOrder in column 3 and isLocked in column 4, unlike the
                // movie and series category tables, so it cannot use the category helper.
                text(s, 1, e.id);
                text(s, 2, e.categoryName);
                text(s, 3, e.viewOrder);
                flag(s, 4, e.isLocked);
                // parent is bound as a number here, while the movie and series categories keep
                // parentId as text.
                number(s, 5, e.parent);
                text(s, 6, e.categoryIcon);
                s.bindLong(7, e.streamCount);
                s.bindLong(8, e.isAdult);
                return;
            }
            case 4: {
                LiveStreamHistory e = (LiveStreamHistory) entity;
                channel(s, e.channelId, e.streamDisplayName, e.categoryId, e.streamIcon, e.viewOrder, e.tvArchive, e.hasEPG, e.streamUrl);
                // Only column 9 differs from kind 2: it holds lastOpenedTimestamp.
                s.bindLong(9, e.lastOpenedTimestamp);
                return;
            }
            case 5: {
                MovieCategory e = (MovieCategory) entity;
                // Movie and series categories have the same column order, so both bind through
                // category.
                category(s, e.catId, e.catName, e.isLocked, e.catOrder, e.parentId, e.categoryIcon, e.streamCount, e.isAdult);
                return;
            }
            case 6: {
                Movie e = (Movie) entity;
                text(s, 1, e.id);
                text(s, 2, e.title);
                text(s, 3, e.categoryId);
                text(s, 4, e.icon);
                text(s, 5, e.viewOrder);
                text(s, 6, e.rating);
                text(s, 7, e.streamUrl);
                text(s, 8, e.containerExtension);
                s.bindLong(9, e.added);
                // Booleans are stored as 1 for true and 0 for false.
                s.bindLong(10, e.favorite ? 1 : 0);
                s.bindLong(11, e.watched ? 1 : 0);
                return;
            }
            case 7: {
                SeriesCategory e = (SeriesCategory) entity;
                category(s, e.catId, e.catName, e.isLocked, e.catOrder, e.parentId, e.categoryIcon, e.streamCount, e.isAdult);
                return;
            }
            case 8: {
                Series e = (Series) entity;
                text(s, 1, e.id);
                text(s, 2, e.title);
                text(s, 3, e.icon);
                text(s, 4, e.categoryId);
                text(s, 5, e.genre);
                text(s, 6, e.plot);
                text(s, 7, e.cast);
                text(s, 8, e.rating);
                text(s, 9, e.director);
                text(s, 10, e.releaseDate);
                // Unlike Movie, whose viewOrder is bound as text, the series viewOrder is bound as
                // a long.
                s.bindLong(11, e.viewOrder);
                text(s, 12, e.lastModified);
                s.bindLong(13, e.favorite ? 1 : 0);
                s.bindLong(14, e.watched ? 1 : 0);
                return;
            }
            case 9: {
                WatchHistory e = (WatchHistory) entity;
                s.bindLong(1, e.id);
                // contentId and contentType go straight to bindText, without the null-to-NULL
                // mapping of text.
                s.bindText(2, e.contentId);
                text(s, 3, e.title);
                text(s, 4, e.categoryId);
                text(s, 5, e.backdrop);
                text(s, 6, e.icon);
                text(s, 7, e.rating);
                text(s, 8, e.genre);
                s.bindText(9, e.contentType);
                s.bindLong(10, e.watchPercent);
                s.bindLong(11, e.contentPosition);
                s.bindLong(12, e.lastWatchedTimestamp);
                text(s, 13, e.lastEpisodeId);
                text(s, 14, e.seasonId);
                text(s, 15, e.episodeNum);
                return;
            }
            default: {
                EpgProgram e = (EpgProgram) entity;
                // An id of 0 becomes NULL through the query's nullif, as for kinds 0 and 9.
                s.bindLong(1, e.id);
                text(s, 2, e.channelId);
                text(s, 3, e.title);
                text(s, 4, e.description);
                s.bindLong(5, e.startTimestamp);
                s.bindLong(6, e.stopTimestamp);
            }
        }
    }

    /**
     * Binds columns 1 to 8 in the order that live_table and live_stream_history_table share. The
     * boxed ids and viewOrder may be null and then become NULL; tvArchive and hasEPG are plain
     * ints.
     */
    private static void channel(SQLiteStatement s, Integer channelId, String name, Integer categoryId, String icon,
            Integer viewOrder, int tvArchive, int hasEPG, String streamUrl) {
        number(s, 1, channelId);
        text(s, 2, name);
        number(s, 3, categoryId);
        text(s, 4, icon);
        number(s, 5, viewOrder);
        s.bindLong(6, tvArchive);
        s.bindLong(7, hasEPG);
        text(s, 8, streamUrl);
    }

    /**
     * Binds all eight columns of movie_Cat_table and seriesCat_table, whose column lists match.
     * catId goes straight to bindText, while the other text columns and the lock flag may be null.
     */
    private static void category(SQLiteStatement s, String catId, String catName, Boolean locked, String catOrder,
            String parentId, String icon, int streamCount, int isAdult) {
        s.bindText(1, catId);
        text(s, 2, catName);
        flag(s, 3, locked);
        text(s, 4, catOrder);
        text(s, 5, parentId);
        text(s, 6, icon);
        s.bindLong(7, streamCount);
        s.bindLong(8, isAdult);
    }

    /**
     * Maps a null string to SQL NULL and stores any other string as text.
     */
    private static void text(SQLiteStatement s, int index, String value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindText(index, value);
        }
    }

    /**
     * Stores any Number through longValue, so Integer 42 is written as 42; null becomes SQL NULL.
     */
    private static void number(SQLiteStatement s, int index, Number value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindLong(index, value.longValue());
        }
    }

    /**
     * Three states: null is stored as NULL, true as 1 and false as 0, so a lock flag can be
     * unknown as well as on or off.
     */
    private static void flag(SQLiteStatement s, int index, Boolean value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindLong(index, value ? 1 : 0);
        }
    }
}
