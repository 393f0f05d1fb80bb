package dao;

import app.data.dao.InsertAdapter;

import com.evdenix.app.data.local.db.AppDatabase;

/**
 * Room DAO that records opened channels in live_stream_history_table.
 */
public final class HistoryDao {
    public final AppDatabase db;
    public final InsertAdapter insertAdapter;

    public HistoryDao(AppDatabase db) {
        this.db = db;
        // Adapter kind 4 is this DAO's insert; ItemDao uses kind 10.
        this.insertAdapter = new InsertAdapter(4);
    }
}
