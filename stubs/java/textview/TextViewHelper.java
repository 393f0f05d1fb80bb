// Compile stand-in for library-internal code (androidx.appcompat AppCompatTextHelper).
package textview;

import android.widget.TextView;

public class TextViewHelper {
    public TextViewHelper(TextView view) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
