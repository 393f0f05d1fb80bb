// Stands in for androidx.sqlite.SQLiteStatement under an obfuscated name (S = step, I = getText,
// x = bindText, c = bindNull); sqlite.SqlStatement carries it.
package m2;

public interface c_2 {
    boolean S();

    String I(int index);

    void x(int index, String value);

    void c(int index);

    boolean isNull(int index);

    long getLong(int index);

    void close();
}
