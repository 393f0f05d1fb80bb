package app.data.dao;

import com.evdenix.app.data.local.db.AppDatabase;

/**
 * Room DAO of movie_table (movies). The no-argument form is the lock file named after a process
 * lock ({@link app.filelock.NamedLock}).
 */
public final class EpisodeTable {
    public AppDatabase database;
    public InsertAdapter insertAdapter;
    public String fileName;

    public EpisodeTable(AppDatabase database) {
        this.database = database;
        // Kind 6 writes Movie rows into movie_table.
        this.insertAdapter = new InsertAdapter(6);
    }

    /**
     * This form leaves database and insertAdapter null.
     */
    public EpisodeTable() {
    }
}
