package app.data.dao;

import com.evdenix.app.data.local.db.AppDatabase;

/**
 * Room DAO that reads and deletes live_stream_history_table (recently opened channels).
 */
public final class CategoryTable {
    public final AppDatabase database;

    public CategoryTable(AppDatabase database) {
        this.database = database;
    }
}
