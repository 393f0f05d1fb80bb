// Compile stand-in for library-internal code (androidx.core ContentInfoCompat.BuilderCompat31Impl).
package receive;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * The constructor and every method throw, whereas androidx.core's version wraps a platform
 * ContentInfo.Builder.
 */
public class PlatformContentBuilder implements ContentBuilder {
    public PlatformContentBuilder(ClipData clip, int source) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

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
