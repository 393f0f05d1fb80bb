// Compile stand-in for library-internal code (androidx.sqlite.SQLiteConnection as the SQLite driver
// opens it; Y = prepare).
package m2;

public interface a_2 {
    c_2 Y(String sql);
}
