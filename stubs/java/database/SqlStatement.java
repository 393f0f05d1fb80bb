// Stands in for androidx.sqlite.SQLiteStatement under another name (getString = getText,
// bindString = bindText); sqlite.SqlStatement carries it.
package database;

public interface SqlStatement {
    boolean step();

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    void bindString(int index, String value);

    void close();
}
