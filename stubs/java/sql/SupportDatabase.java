// Stands in for androidx.sqlite.SQLiteConnection under another name; sqlite.SupportDatabase
// carries it.
package sql;

public interface SupportDatabase {
    SqlStatement prepare(String sql);
}
