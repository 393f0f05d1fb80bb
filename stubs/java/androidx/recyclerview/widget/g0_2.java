// Stands in for androidx.room.RoomOpenDelegate under an obfuscated name: the generated open
// delegate implements the short-named steps (a = createAllTables, c = dropAllTables,
// r = onCreate, s = onOpen, t = onPostMigrate, u = onPreMigrate, v = onValidateSchema), which get
// Room's connection under the name they expect.
package androidx.recyclerview.widget;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import sqlite.SupportDatabase;

public abstract class g0_2 extends RoomOpenDelegate {
    public g0_2(String identityHash, int version, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void a(SupportDatabase connection);

    public abstract void c(SupportDatabase connection);

    public abstract void r(SupportDatabase connection);

    public abstract void s(SupportDatabase connection);

    public abstract void t(SupportDatabase connection);

    public abstract void u(SupportDatabase connection);

    public abstract RoomOpenDelegate.ValidationResult v(SupportDatabase connection);

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        a(SupportDatabase.of(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        c(SupportDatabase.of(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        r(SupportDatabase.of(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        s(SupportDatabase.of(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        t(SupportDatabase.of(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        u(SupportDatabase.of(connection));
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        return v(SupportDatabase.of(connection));
    }
}
