// Compile stand-in for library-internal code (androidx.emoji2 EmojiEditTextHelper.HelperInternal19).
package p3;

import android.text.TextWatcher;
import android.widget.EditText;

public class p_2 {
    public EditText s;
    public TextWatcher t;
}
