// Stands in for androidx.room.util.DBUtil.performBlocking under another name; see dbutil.DbCalls.
package dbutil;

public final class DbUtils {
    private DbUtils() {
    }

    public static Object performBlocking(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return DbCalls.perform(database, readOnly, inTransaction, block);
    }
}
