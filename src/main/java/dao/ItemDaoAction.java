/*
 * Wraps one batch insert as a Kotlin function over a database connection. invoke passes the
 * connection and the stored list to the DAO's insert adapter and returns null.
 */
package dao;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Query block that inserts programmes (kind 0, the only one built) into epg_program_table.
 */
public final class ItemDaoAction implements Function1 {
    public final ItemDao dao;
    public final int kind;
    public final ArrayList items;

    public ItemDaoAction(ItemDao dao, int kind, ArrayList items) {
        this.dao = dao;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object connection) {
        // The argument must be an SQLiteConnection, or the cast throws. The whole list goes in one
        // call.
        dao.insertAdapter.insert((SQLiteConnection) connection, items);
        // The block has no result, so null is returned.
        return null;
    }
}
