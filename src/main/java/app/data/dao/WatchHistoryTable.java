/*
 * Holds its database and an insert adapter built with kind 8; AppDatabase_Impl creates one per
 * database and returns it from watchHistoryTable().
 */
package app.data.dao;

import com.evdenix.app.data.local.db.AppDatabase;

/**
 * Room DAO of series_table (series).
 */
public final class WatchHistoryTable {
    public final AppDatabase database;
    public final InsertAdapter insertAdapter;

    public WatchHistoryTable(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(8);
    }
}
