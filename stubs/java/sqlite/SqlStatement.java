// Stands in for androidx.sqlite.SQLiteStatement under the names the generated Room code gives it
// (sqlite.SqlStatement, m2.c_2), handing every call on to the real statement.
// Renamed members: I = getText, x = bindText, c = bindNull, S = step.
package sqlite;

import androidx.sqlite.SQLiteStatement;

public final class SqlStatement implements SQLiteStatement, m2.c_2 {
    private final SQLiteStatement statement;

    SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        statement.bindText(index, value);
    }

    @Override
    public void x(int index, String value) {
        statement.bindText(index, value);
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void c(int index) {
        statement.bindNull(index);
    }

    @Override
    public byte[] getBlob(int index) {
        return statement.getBlob(index);
    }

    @Override
    public double getDouble(int index) {
        return statement.getDouble(index);
    }

    @Override
    public long getLong(int index) {
        return statement.getLong(index);
    }

    @Override
    public String getText(int index) {
        return statement.getText(index);
    }

    @Override
    public String I(int index) {
        return statement.getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    @Override
    public int getColumnCount() {
        return statement.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return statement.getColumnName(index);
    }

    @Override
    public int getColumnType(int index) {
        return statement.getColumnType(index);
    }

    @Override
    public boolean step() {
        return statement.step();
    }

    @Override
    public boolean S() {
        return statement.step();
    }

    @Override
    public void reset() {
        statement.reset();
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() {
        statement.close();
    }
}
