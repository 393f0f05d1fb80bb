// Stand-in for the TV programme guide library (com.egeniq.androidtvprogramguide, not served here): a channel of
// the guide (ProgramGuideChannel).
package guide;

import android.text.Spanned;

public interface LabelItem {
    String getId();

    Spanned getName();

    String getImageUrl();
}
