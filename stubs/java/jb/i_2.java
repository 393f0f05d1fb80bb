// Stand-in for kotlin.text.StringsKt under its R8 name; each method hands on to the real function.
package jb;

import kotlin.text.StringsKt;

public final class i_2 {
    public static String k0(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }
}
