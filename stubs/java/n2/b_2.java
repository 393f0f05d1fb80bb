// Compile stand-in for library-internal code (androidx.sqlite.db.SupportSQLiteOpenHelper).
package n2;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface b_2 {
    String getDatabaseName();

    SupportSQLiteDatabase getWritableDatabase();
}
