package roomdb;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Query block with one argument; kind 5, the only one built, deletes the channel with that id from
 * live_stream_history_table.
 */
public final class ArgQueryBlock implements Function1 {
    public final int kind;
    public final Integer argument;

    public ArgQueryBlock(int kind, Integer argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object connection) {
        // Deleting an id that is not in the table removes no rows and is not an error.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM live_stream_history_table WHERE channelId = ?");
        try {
            // argument is unboxed here, so a null id throws before the statement runs.
            statement.bindLong(1, argument);
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
