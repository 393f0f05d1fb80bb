// Compile stand-in for library-internal code (androidx.core ContentInfoCompat.BuilderCompatImpl).
package receive;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Every method throws, whereas the androidx.core builder stores the link and extras and then
 * builds.
 */
public class CompatContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;

    @Override
    public void setLinkUri(Uri linkUri) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void setExtras(Bundle extras) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public ContentInfoCompat build() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
