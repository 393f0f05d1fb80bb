// Library alias: an R8-outlined string concatenation under the name app.text.StringJoin.
package app.text;

/** String concatenation. */
public final class StringJoin {
    private StringJoin() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
