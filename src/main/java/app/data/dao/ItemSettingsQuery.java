/*
 * Runs one of three lookups on item_settings_table for a single key made of itemId, itemGroup and
 * itemType, chosen by queryIndex when invoke receives an open SQLiteConnection. Mode 0 asks
 * whether a row with that key holds the value 'item_action_true', mode 1 loads the first matching
 * row as an ItemSettings, and any other index asks whether any row with the key exists. Each mode
 * prepares its own statement and closes it in a finally block, whether it returns normally or
 * throws.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.evdenix.app.data.model.ItemSettings;

import kotlin.jvm.functions.Function1;

public final class ItemSettingsQuery implements Function1 {
    /**
     * 0 checks for the action flag, 1 loads the row, and any other value runs the plain existence
     * check.
     */
    public final int queryIndex;
    public final String itemId;
    public final String itemGroup;
    public final String itemType;

    /**
     * The query selector comes last, after the three key strings.
     */
    public ItemSettingsQuery(final String itemId, final String itemGroup, final String itemType, final int queryIndex) {
        this.queryIndex = queryIndex;
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
    }

    @Override
    public final Object invoke(final Object param) {
        switch (this.queryIndex) {
            case 0: {
                final SQLiteConnection db = (SQLiteConnection) param;
                final String itemGroup = this.itemGroup;
                final String itemType = this.itemType;

                // EXISTS yields one row holding 1 or 0, so the result is normally TRUE or FALSE;
                // null is returned only when no row or a NULL value comes back.
                final String _sql = "SELECT EXISTS( SELECT 1 from item_settings_table WHERE itemId=? AND itemGroup=? AND itemType=? and itemValue='item_action_true')";
                final SQLiteStatement _stmt = db.prepare(_sql);
                try {
                    final String itemId = this.itemId;
                    // Only itemId can bind as SQL NULL, and NULL never satisfies itemId=?, so a
                    // null itemId makes this query return FALSE; itemGroup and itemType go
                    // straight to bindText.
                    if (itemId == null) _stmt.bindNull(1);
                    else _stmt.bindText(1, itemId);

                    _stmt.bindText(2, itemGroup);
                    _stmt.bindText(3, itemType);
                    final Boolean _result;
                    if (_stmt.step()) {
                        final Integer _tmp;
                        if (_stmt.isNull(0)) _tmp = null;
                        else _tmp = (int) _stmt.getLong(0);
                        // For example, a value of 1 gives TRUE and a value of 0 gives FALSE.
                        _result = _tmp == null ? null : Boolean.valueOf(_tmp != 0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 1: {
                final SQLiteConnection db = (SQLiteConnection) param;
                final String itemGroup = this.itemGroup;
                final String itemType = this.itemType;

                // LIMIT 1 reads at most the first matching row, so any duplicate rows after it are
                // ignored.
                final String _sql = "SELECT * from item_settings_table where itemId=? AND itemGroup=? AND itemType=? limit 1";
                final SQLiteStatement _stmt = db.prepare(_sql);
                try {
                    final String itemId = this.itemId;
                    if (itemId == null) _stmt.bindNull(1);
                    else _stmt.bindText(1, itemId);
                    _stmt.bindText(2, itemGroup);
                    _stmt.bindText(3, itemType);
                    // The ints returned by these name-based calls are used below as the column
                    // positions for each field, and they are obtained before the first step.
                    final int _columnIndexOfId = com.bumptech.glide.e_2.n(_stmt, "id");
                    final int _columnIndexOfItemId = com.bumptech.glide.e_2.n(_stmt, "itemId");
                    final int _columnIndexOfItemGroup = com.bumptech.glide.e_2.n(_stmt, "itemGroup");
                    final int _columnIndexOfItemType = com.bumptech.glide.e_2.n(_stmt, "itemType");
                    final int _columnIndexOfItemValue = com.bumptech.glide.e_2.n(_stmt, "itemValue");
                    final int _columnIndexOfTimestamp = com.bumptech.glide.e_2.n(_stmt, "timestamp");
                    final ItemSettings _result;
                    if (_stmt.step()) {
                        // id is read with no null check and narrowed from long to int.
                        final int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                        final String _tmpItemId;
                        if (_stmt.isNull(_columnIndexOfItemId)) _tmpItemId = null;
                        else _tmpItemId = _stmt.getText(_columnIndexOfItemId);

                        final String _tmpItemGroup;
                        if (_stmt.isNull(_columnIndexOfItemGroup)) _tmpItemGroup = null;
                        else _tmpItemGroup = _stmt.getText(_columnIndexOfItemGroup);

                        final String _tmpItemType;
                        if (_stmt.isNull(_columnIndexOfItemType)) _tmpItemType = null;
                        else _tmpItemType = _stmt.getText(_columnIndexOfItemType);

                        final String _tmpItemValue;

                        int itemValue = _columnIndexOfItemValue;
                        if (_stmt.isNull(itemValue)) _tmpItemValue = null;
                        else _tmpItemValue = _stmt.getText(itemValue);

                        // timestamp is not a constructor argument; it is applied afterwards and
                        // may be null.
                        _result = new ItemSettings(_tmpId, _tmpItemId, _tmpItemGroup, _tmpItemType, _tmpItemValue);
                        final Long _tmpTimestamp;
                        if (_stmt.isNull(_columnIndexOfTimestamp)) _tmpTimestamp = null;
                        else _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);

                        _result.setTimestamp(_tmpTimestamp);
                    } else {
                        // When no row matches, the result is null rather than an empty object.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            default: {
                final SQLiteConnection db = (SQLiteConnection) param;
                final String itemGroup = this.itemGroup;
                final String itemType = this.itemType;
                // Same as mode 0 but without the itemValue condition, so a row counts whatever
                // value it stores.
                final String _sql = "SELECT EXISTS( SELECT 1 from item_settings_table where itemId=? AND itemGroup=? AND itemType=?)";
                final SQLiteStatement _stmt = db.prepare(_sql);
                try {
                    final String itemId = this.itemId;
                    if (itemId == null) _stmt.bindNull(1);
                    else _stmt.bindText(1, itemId);
                    _stmt.bindText(2, itemGroup);
                    _stmt.bindText(3, itemType);
                    final Boolean _result;
                    if (_stmt.step()) {
                        final Integer _tmp;
                        if (_stmt.isNull(0)) _tmp = null;
                        else _tmp = (int) _stmt.getLong(0);
                        _result = _tmp == null ? null : Boolean.valueOf(_tmp != 0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        }
    }
}
