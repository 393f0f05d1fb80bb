// Compile stand-in for library-internal code (androidx.appcompat AppCompatEditText).
package widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

public class RichEditText extends AppCompatEditText {
    public RichEditText(Context context) {
        super(context);
        // Throws after super, unlike AppCompatEditText.
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
