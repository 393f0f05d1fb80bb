/*
 * Holds its database and an insert adapter built with kind 5; AppDatabase_Impl creates one per
 * database and returns it from movieTable().
 */
package app.data.dao;

import com.evdenix.app.data.local.db.AppDatabase;

/**
 * Room DAO of movie_Cat_table (movie categories).
 */
public final class MovieTable {
    public final AppDatabase database;
    public final InsertAdapter insertAdapter;

    public MovieTable(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(5);
    }
}
