// Stands in for androidx.room.util.DBUtil.performBlocking under the name the DAO code gives it:
// runs a generated query block on a connection of the Room database.
package dbutil;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

public final class DbCalls {
    private DbCalls() {
    }

    public static Object perform(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return DBUtil.performBlocking((RoomDatabase) database, readOnly, inTransaction, (Function1) block);
    }
}
