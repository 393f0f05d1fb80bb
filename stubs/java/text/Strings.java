// Stands in for kotlin.text.StringsKt (replace, startsWith) as inlined Room code calls it.
package text;

public final class Strings {
    private Strings() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
