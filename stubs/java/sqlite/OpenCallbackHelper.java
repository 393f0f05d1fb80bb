// Compile stand-in for library-internal code (androidx.sqlite-framework FrameworkSQLiteOpenHelper.OpenHelper).
package sqlite;

import sqlitesupport.SqlDatabase;

/**
 * Every method throws, whereas the real open helper manages an actual SQLite database.
 */
public class OpenCallbackHelper {
    public void close() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public SqlDatabase getDatabase(boolean writable) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
