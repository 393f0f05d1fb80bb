/*
 * Holds the app database and an InsertAdapter built with argument 10. ItemDaoAction writes
 * programme rows through that adapter.
 */
package dao;

import app.data.dao.InsertAdapter;

import com.evdenix.app.data.local.db.AppDatabase;

/**
 * Room DAO of epg_program_table (the programme guide).
 */
public final class ItemDao {
    public final AppDatabase database;
    public final InsertAdapter insertAdapter;

    public ItemDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(10);
    }
}
