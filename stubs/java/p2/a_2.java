// Compile stand-in for library-internal code (androidx.room.driver.SupportSQLiteConnection).
package p2;

import androidx.sqlite.db.SupportSQLiteDatabase;
import m2.c_2;

public class a_2 implements m2.a_2 {
    /**
     * Always throws here, while Room's SupportSQLiteConnection wraps the given database.
     */
    public a_2(SupportSQLiteDatabase db) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public c_2 Y(String sql) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
