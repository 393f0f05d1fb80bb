// Compile stand-in for library-internal code (androidx.sqlite SupportSQLiteDatabase, renamed).
package sqlitesupport;

public interface SqlDatabase {
}
