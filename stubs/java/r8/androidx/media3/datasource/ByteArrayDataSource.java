// Compile stand-in for library-internal code: the R8-renamed internals of androidx.media3.datasource.ByteArrayDataSource
// that merged branches call (its private lambda that resolves every URI to the same bytes).
package r8.androidx.media3.datasource;

import android.net.Uri;

/** URI resolver body of the byte array data source, under its R8 name. */
public final class ByteArrayDataSource {
    private ByteArrayDataSource() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    /**
     * Always throws here, whereas the library lambda returns data for any URI.
     */
    public static byte[] a(byte[] data, Uri uri) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
