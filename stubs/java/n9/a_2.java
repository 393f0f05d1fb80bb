// Compile stand-in for library-internal code (androidx.core FontProvider content query wrapper).
package n9;

import android.database.Cursor;
import android.net.Uri;

public interface a_2 {
    void close();

    Cursor k(Uri uri, String[] projection, String[] selectionArgs);
}
