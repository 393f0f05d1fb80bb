// Compile stand-in for library-internal code (androidx.sqlite SupportSQLiteProgram, renamed).
package sqlitesupport;

public interface SqlProgram {
    void bindBlob(int index, byte[] value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void close();

    void clearBindings();

    void bindString(int index, String value);

    void bindDouble(int index, double value);
}
