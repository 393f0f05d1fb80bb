// Stands in for androidx.sqlite.SQLiteConnection under an obfuscated name (Y = prepare);
// sqlite.SupportDatabase carries it.
package m2;

public interface a_2 {
    c_2 Y(String sql);
}
