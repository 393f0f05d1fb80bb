// Stands in for androidx.sqlite.SQLiteConnection under another name (query = prepare);
// sqlite.SupportDatabase carries it.
package database;

public interface SupportDatabase {
    SqlStatement query(String sql);
}
