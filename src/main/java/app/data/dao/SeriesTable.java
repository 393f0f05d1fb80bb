/*
 * Holds its database and an insert adapter built with kind 7; AppDatabase_Impl creates one per
 * database and returns it from seriesTable().
 */
package app.data.dao;

import com.evdenix.app.data.local.db.AppDatabase;

/**
 * Room DAO of seriesCat_table (series categories).
 */
public final class SeriesTable {
    public final AppDatabase database;
    public final InsertAdapter insertAdapter;

    public SeriesTable(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(7);
    }
}
