package app.data.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import dao.HistoryDao;

import kotlin.jvm.functions.Function1;

/**
 * Query block that writes through a DAO's insert adapter, chosen by kind: 1 an episode's progress
 * (AppHelpers), 2 live categories (LiveStreamTable), 3 live channels (ChannelTable), 4 an opened
 * channel (dao.HistoryDao), 5 movie categories (MovieTable), 6 movies (EpisodeTable), 7 series
 * categories (SeriesTable), 8 series (WatchHistoryTable), 9 a movie or series progress
 * (WatchHistoryDao). Stored rows with the same key are replaced.
 */
public final class DaoWriteTask implements Function1 {
    public final Object dao;
    public final int kind;
    public final Object payload;

    public DaoWriteTask(Object dao, int kind, Object payload) {
        this.dao = dao;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object param) {
        // Room passes the open connection as the only argument; null is returned because a write
        // gives no result.
        SQLiteConnection connection = (SQLiteConnection) param;
        switch (kind) {
            // Kinds 2, 3 and 5 to 8 need a List payload and insert each element; kinds 1, 4 and 9
            // insert one entity.
            case 1:
                ((InsertAdapter) ((AppHelpers) dao).state).insert(connection, payload);
                break;
            case 2:
                ((InsertAdapter) ((LiveStreamTable) dao).secondary).insert(connection, (List) payload);
                break;
            case 3:
                ((InsertAdapter) ((ChannelTable) dao).data).insert(connection, (List) payload);
                break;
            case 4:
                ((HistoryDao) dao).insertAdapter.insert(connection, payload);
                break;
            case 5:
                ((MovieTable) dao).insertAdapter.insert(connection, (List) payload);
                break;
            case 6:
                ((EpisodeTable) dao).insertAdapter.insert(connection, (List) payload);
                break;
            case 7:
                ((SeriesTable) dao).insertAdapter.insert(connection, (List) payload);
                break;
            case 8:
                ((WatchHistoryTable) dao).insertAdapter.insert(connection, (List) payload);
                break;
            // Any kind other than 1 to 8 is handled as 9, so dao must then be a WatchHistoryDao.
            default:
                ((WatchHistoryDao) dao).insertAdapter.insert(connection, payload);
                break;
        }
        return null;
    }
}
