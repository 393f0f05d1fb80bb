// Stands in for androidx.room.util.DBUtil.performBlocking under the names the code gives it
// (DbCalls.perform, DbUtils.performBlocking, DbRunner.run): runs a generated query block on a
// connection of the Room database, handing the block the connection under the names it expects.
package dbutil;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import sqlite.SupportDatabase;

public final class DbCalls {
    private DbCalls() {
    }

    public static Object perform(Object database, boolean readOnly, boolean inTransaction, final Object block) {
        return DBUtil.performBlocking((RoomDatabase) database, readOnly, inTransaction, new Function1<SQLiteConnection, Object>() {
            @Override
            public Object invoke(SQLiteConnection connection) {
                return ((Function1) block).invoke(SupportDatabase.of(connection));
            }
        });
    }
}
