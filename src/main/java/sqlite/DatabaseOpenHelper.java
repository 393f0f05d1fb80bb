/*
 * Opens an SQLite database through a helper that is created only when first needed. The LazyValue
 * wraps a q0_2 built with this object, so that later-created helper receives this object with its
 * name, context and callback. getWritableDatabase forces creation, while close and
 * setWriteAheadLoggingEnabled first check whether creation has happened. The write-ahead logging
 * flag is stored on this object in every case, even before the helper exists.
 */
package sqlite;

import android.content.Context;

import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.y1_2;

import checks.NullChecks;
import lazyinit.LazyValue;
import lazyinit.UninitializedMarker;
import sqlitesupport.SqlDatabase;
import sqlitesupport.SqlOpenHelper;

public final class DatabaseOpenHelper implements SqlOpenHelper {
    public final Context context;
    public final String databaseName;
    public final y1_2 callback;

    public boolean writeAheadLoggingEnabled;
    public final LazyValue delegate;

    public DatabaseOpenHelper(Context context, String databaseName, y1_2 callback) {
        // callback is required, but context and databaseName are stored without a null check.
        NullChecks.checkParameter(callback, "callback");
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        final int factoryId = 8;
        {
            // The underlying helper is only created on first access.
            q0_2 instance = new q0_2(factoryId, this);
            this.delegate = new LazyValue(instance);
        }
    }

    @Override
    public void close() {
        LazyValue lazyDelegate = this.delegate;
        // Comparing with the marker avoids creating the helper just to close it. Calling close
        // before any database access does nothing.
        if (lazyDelegate.value != UninitializedMarker.INSTANCE) {
            ((OpenCallbackHelper) lazyDelegate.getValue()).close();
        }
    }

    @Override
    public String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public SqlDatabase getWritableDatabase() {
        // The first call creates the helper, and later calls reuse it. The true argument asks it
        // for a database.
        return ((OpenCallbackHelper) this.delegate.getValue()).getDatabase(true);
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        LazyValue lazyDelegate = this.delegate;
        // Changes a live helper only if one exists. Otherwise the stored flag is the only record
        // of the setting.
        if (lazyDelegate.value != UninitializedMarker.INSTANCE) {
            OpenCallbackHelper helper = (OpenCallbackHelper) lazyDelegate.getValue();
            helper.setWriteAheadLoggingEnabled(enabled);
        }
        this.writeAheadLoggingEnabled = enabled;
    }
}
