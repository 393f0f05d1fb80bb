/*
 * Turns one ItemSettings into the seven parameters of an UPDATE on the settings table; Room calls
 * bind for each entity it updates.
 */
package binding;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.evdenix.app.data.model.ItemSettings;

/**
 * Room's update adapter of item_settings_table: binds every column, then the id the row is
 * matched by.
 */
public final class UpdateAdapter extends EntityDeleteOrUpdateAdapter<ItemSettings> {
    @Override
    protected String createQuery() {
        // If the new values break a unique constraint, OR REPLACE replaces the conflicting row
        // instead of failing.
        return "UPDATE OR REPLACE `item_settings_table` SET `id` = ?,`itemId` = ?,`itemGroup` = ?,`itemType` = ?,`itemValue` = ?,`timestamp` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, ItemSettings entity) {
        // The id fills both the SET id and the WHERE id, so the matched row keeps its id.
        statement.bindLong(1, entity.id);
        text(statement, 2, entity.itemId);
        text(statement, 3, entity.itemGroup);
        text(statement, 4, entity.itemType);
        text(statement, 5, entity.itemValue);
        // A null timestamp is stored as SQL NULL instead of being unboxed.
        if (entity.timestamp == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.timestamp);
        }
        statement.bindLong(7, entity.id);
    }

    /**
     * Stores SQL NULL for a null string and text for any other value.
     */
    private static void text(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
