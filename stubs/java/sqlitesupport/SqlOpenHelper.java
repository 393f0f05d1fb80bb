// Compile stand-in for library-internal code (androidx.sqlite SupportSQLiteOpenHelper, renamed).
package sqlitesupport;

public interface SqlOpenHelper {
    void close();

    String getDatabaseName();

    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
