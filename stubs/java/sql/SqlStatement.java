// Stands in for androidx.sqlite.SQLiteStatement under another name; sqlite.SqlStatement carries it.
package sql;

public interface SqlStatement {
    boolean step();

    long getLong(int index);

    String getText(int index);

    boolean isNull(int index);

    void bindLong(int index, long value);

    void close();
}
