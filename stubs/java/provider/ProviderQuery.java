// Compile stand-in for library-internal code (androidx.core FontProvider content query wrapper).
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
