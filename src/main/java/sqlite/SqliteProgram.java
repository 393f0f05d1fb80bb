/*
 * Adapts Android's SQLiteProgram to the SqlProgram interface, forwarding each bind, clear and
 * close call unchanged to the wrapped statement. As with SQLiteProgram, bind indexes start at 1
 * for the first parameter.
 */
package sqlite;

import android.database.sqlite.SQLiteProgram;

import checks.NullChecks;
import sqlitesupport.SqlProgram;

public class SqliteProgram implements SqlProgram {
    public final SQLiteProgram delegate;

    public SqliteProgram(SQLiteProgram delegate) {
        NullChecks.checkParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public final void bindString(int index, String value) {
        // A null string is rejected before it reaches the delegate. Null parameter values must go
        // through bindNull instead.
        NullChecks.checkParameter(value, "value");
        this.delegate.bindString(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }
}
