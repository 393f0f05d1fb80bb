// Stands in for androidx.sqlite.SQLiteConnection under the name the generated Room code gives it.
// It wraps the connection Room hands to a query block.
package sqlite;

import androidx.sqlite.SQLiteConnection;

public final class SupportDatabase implements SQLiteConnection {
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
    public void close() {
        connection.close();
    }
}
