package app.data.dao;

import com.evdenix.app.data.local.db.AppDatabase;

/**
 * Room DAO of watch_history_table (movie and series progress).
 */
public final class WatchHistoryDao {
    public final AppDatabase database;
    public final InsertAdapter insertAdapter;

    /**
     * Built once per database in AppDatabase_Impl; watchHistoryDao() returns this same instance.
     */
    public WatchHistoryDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(9);
    }
}
