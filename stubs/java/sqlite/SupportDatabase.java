// Stands in for androidx.sqlite.SQLiteConnection under the names the generated Room code gives it
// (sqlite.SupportDatabase, m2.a_2; Y is prepare). It wraps the connection
// Room hands to a query block.
package sqlite;

import androidx.sqlite.SQLiteConnection;

public final class SupportDatabase implements SQLiteConnection, m2.a_2 {
    private final SQLiteConnection connection;

    private SupportDatabase(SQLiteConnection connection) {
        this.connection = connection;
    }

    public static SupportDatabase of(Object connection) {
        return connection instanceof SupportDatabase ? (SupportDatabase) connection
                : new SupportDatabase((SQLiteConnection) connection);
    }

    @Override
    public SqlStatement prepare(String sql) {
        return new SqlStatement(connection.prepare(sql));
    }

    @Override
    public SqlStatement Y(String sql) {
        return prepare(sql);
    }

    @Override
    public void close() {
        connection.close();
    }
}
