package app.data.dao;

import binding.UpdateAdapter;

import com.evdenix.app.data.local.db.AppDatabase;

/**
 * Room DAO of item_settings_table (locks, favourites, watched marks and custom orders).
 */
public final class SettingsTable {
    public final AppDatabase database;
    public final InsertAdapter insertAdapter;
    public final UpdateAdapter updateAdapter;

    /**
     * Built once per database in AppDatabase_Impl. Updates go through UpdateAdapter, which matches
     * rows by id.
     */
    public SettingsTable(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(0);
        this.updateAdapter = new UpdateAdapter();
    }
}
