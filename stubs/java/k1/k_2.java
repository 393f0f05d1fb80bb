// Compile stand-in for library-internal code (androidx.emoji2 EmojiTextWatcher).
package k1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Construction and every TextWatcher callback throw UnsupportedOperationException, unlike the
 * emoji2 watcher.
 */
public class k_2 implements TextWatcher {
    public k_2(EditText editText) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public void afterTextChanged(Editable s) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
