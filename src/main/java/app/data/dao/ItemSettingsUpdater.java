/*
 * Writes one ItemSettings through the adapters of a SettingsTable when invoked with an open
 * SQLiteConnection. Mode 0 inserts through the owner's InsertAdapter, and any other mode runs an
 * UPDATE OR REPLACE keyed on the entity's id. Both paths return null.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.evdenix.app.data.model.ItemSettings;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

public final class ItemSettingsUpdater implements Function1 {
    /**
     * 0 inserts; every other value updates.
     */
    public final int mode;
    public final SettingsTable owner;
    public final ItemSettings settings;

    public ItemSettingsUpdater(SettingsTable owner, final ItemSettings settings, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public final Object invoke(final Object param) {
        switch (this.mode) {
            // Insert path: conflict handling is whatever the owner's InsertAdapter does.
            case 0: {
                final SQLiteConnection db = (SQLiteConnection) param;
                ((InsertAdapter) this.owner.insertAdapter).insert(db, this.settings);
                return null;
            }
            default: {
                final SQLiteConnection connection = (SQLiteConnection) param;
                final binding.UpdateAdapter adapter = (binding.UpdateAdapter) this.owner.updateAdapter;
                final ItemSettings entity = this.settings;
                db.NullChecks.checkParameter(connection, "connection");
                // A null entity skips the write and still returns null.
                if (entity != null) {
                    // The id appears both in SET and in WHERE, so the adapter fills seven
                    // placeholders; a row whose id does not match is left untouched.
                    final String _sql = "UPDATE OR REPLACE `item_settings_table` SET `id` = ?,`itemId` = ?,`itemGroup` = ?,`itemType` = ?,`itemValue` = ?,`timestamp` = ? WHERE `id` = ?";
                    final SQLiteStatement _stmt = connection.prepare(_sql);
                    try {
                        // If binding or stepping throws, the statement is closed with that
                        // throwable passed in and the throwable is rethrown.
                        adapter.bind(_stmt, entity);
                        _stmt.step();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            AutoCloseableKt.closeFinally(_stmt, e);
                        }
                    }

                    AutoCloseableKt.closeFinally(_stmt, null);
                    // changes() reports how many rows the preceding UPDATE touched on this
                    // connection; the value is read and discarded, so the caller cannot tell
                    // whether a row matched.
                    SQLiteStatement changesStmt = connection.prepare("SELECT changes()");
                    try {
                        changesStmt.step();
                        changesStmt.getLong(0);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            AutoCloseableKt.closeFinally(changesStmt, e);
                        }
                    }
                    AutoCloseableKt.closeFinally(changesStmt, null);
                }

                return null;
            }
        }

    }
}
