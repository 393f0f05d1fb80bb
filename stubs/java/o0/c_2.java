// Library alias: androidx.core.text.HtmlCompat under its short name o0.c_2 (a = fromHtml).
package o0;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class c_2 {
    public static Spanned a(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
