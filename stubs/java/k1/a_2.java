// Compile stand-in for library-internal code (androidx.emoji2 EmojiEditableFactory).
package k1;

import android.text.Editable;

public class a_2 extends Editable.Factory {
    public static Object a;
    public static a_2 b;
    public static Class<?> c;

    public a_2() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
